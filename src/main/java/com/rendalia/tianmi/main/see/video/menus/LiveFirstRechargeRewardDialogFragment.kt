/*
 * Shows a centered dialog that lists first-recharge rewards and offers a button into the wallet
 * screen. The reward data comes from a LiveFirstRechargeViewModel that the dialog shares with its
 * hosting activity. After the layout inflates, onViewCreated wires the two buttons, starts
 * observing the view model's reward list, and then asks the view model to request the gift data.
 * Each non-null list that arrives goes to set, which chooses the four-slot or six-slot grid by
 * list size and fills each visible slot with a thumbnail, a name and a content text. The
 * observation is bound to the view's lifecycle, so updates stop once the view is destroyed.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.FirstRechargeRewardInfo
import com.rendalia.tianmi.main.see.video.LiveFirstRechargeViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * Takes no arguments of its own; everything it displays comes from the activity-scoped view model.
 */
class LiveFirstRechargeRewardDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null even though no keys are ever put in
         * it.
         */
        fun newInstance() = LiveFirstRechargeRewardDialogFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    /**
     * Scoped to requireActivity(), so the dialog gets the same LiveFirstRechargeViewModel instance
     * as the activity and any other fragment there asking for this class. Its data therefore
     * outlives a dismissed dialog. The lazy lookup first runs in onViewCreated, when the activity
     * is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveFirstRechargeViewModel::class.java) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog machinery adds the returned view itself; adding
        // it here as well would attach it twice.
        return inflater.inflate(R.layout.fragment_first_recharge, container, false)
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // Keeps whatever the base class sets on the window and then places the dialog in the
        // middle of the screen.
        win.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because initialViews reads requireView(), which
        // only returns a view once onCreateView has returned one.
        initialViews()
        // Using viewLifecycleOwner means set never runs against a destroyed view. LiveData also
        // replays its current value when observation starts, so a list the shared view model
        // already holds is shown at once. Null emissions are ignored.
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            it?.also { set(it) }
        })

        // The request is sent only after the observer is registered, so any value the view model
        // posts in response reaches set.
        viewModel.requestFirstChargeGift()
    }

    private fun initialViews() {
        // Dismisses first and then opens the wallet. dismissAllowingStateLoss does not throw when
        // the host has already saved its state, which plain dismiss() would.
        requireView().findViewById<TextView>(R.id.btn_confirm).setOnClickCallback {
            dismissAllowingStateLoss()
            // requireContext() still succeeds here because the dismissal is committed as a
            // fragment transaction rather than executed immediately. The wallet screen receives 0
            // and a source tag string.
            WalletFunctionActivity.start(requireContext(), 0, "FROM_ROOM_FIRST_RECHARGE_")
        }
        // The close icon only dismisses and does not open the wallet.
        requireView().findViewById<ImageView>(R.id.imgv_close).setOnClickCallback {
            dismissAllowingStateLoss()
        }
    }

    // Up to 2 or exactly 4 rewards use the four-slot grid, 3, 5 or 6 use the six-slot grid.
    private fun set(data: List<FirstRechargeRewardInfo>) {
        // Worked example: a list of 5 shows the six-slot grid, hides slot 6, and fills slots 1 to
        // 5 from data[0] to data[4]. A list longer than 6 matches no branch, so every view keeps
        // its current state.
        when (data.size) {
            0 -> {
                // With no rewards, the whole item area is hidden. Neither grid's own visibility is
                // touched in this case.
                requireView().findViewById<ConstraintLayout>(R.id.content_items).visibility = View.GONE
            }
            1 -> {
                // A single reward uses the four-slot grid. Slot 1 is filled and slots 2 to 4 are
                // hidden.
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.GONE
                // Every filled slot follows the same pattern: a 55dp square thumbnail loaded from
                // imageUrl, name in the name view, and content in the count view.
                requireView().findViewById<ImageView>(R.id.imgv_four_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_1).text = data[0].content
                requireView().findViewById<ConstraintLayout>(R.id.content_four_item_2).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_four_item_3).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_four_item_4).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.GONE
                // With two rewards, slots 3 and 4 are hidden and only slots 1 and 2 are filled.
                requireView().findViewById<ConstraintLayout>(R.id.content_four_item_3).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_four_item_4).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgv_four_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_1).text = data[0].content
                requireView().findViewById<ImageView>(R.id.imgv_four_item_2).loadThumbnails(data[1].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_2).text = data[1].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_2).text = data[1].content
            }
            3 -> {
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.GONE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.VISIBLE
                // Three rewards use the six-slot grid. Slots 4 to 6 are hidden and slots 1 to 3
                // are filled from data[0] to data[2].
                requireView().findViewById<ConstraintLayout>(R.id.content_item_4).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_item_5).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_item_6).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgv_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_item_count_1).text = data[0].content
                requireView().findViewById<ImageView>(R.id.imgv_item_2).loadThumbnails(data[1].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_2).text = data[1].name
                requireView().findViewById<TextView>(R.id.tv_item_count_2).text = data[1].content
                requireView().findViewById<ImageView>(R.id.imgv_item_3).loadThumbnails(data[2].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_3).text = data[2].name
                requireView().findViewById<TextView>(R.id.tv_item_count_3).text = data[2].content
            }
            4 -> {
                // Four rewards fill every slot of the four-slot grid, so no individual slot's
                // visibility is changed.
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgv_four_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_1).text = data[0].content
                requireView().findViewById<ImageView>(R.id.imgv_four_item_2).loadThumbnails(data[1].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_2).text = data[1].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_2).text = data[1].content
                requireView().findViewById<ImageView>(R.id.imgv_four_item_3).loadThumbnails(data[2].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_3).text = data[2].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_3).text = data[2].content
                requireView().findViewById<ImageView>(R.id.imgv_four_item_4).loadThumbnails(data[3].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_four_item_name_4).text = data[3].name
                requireView().findViewById<TextView>(R.id.tv_four_item_count_4).text = data[3].content
            }
            5 -> {
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.GONE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.VISIBLE
                // Five rewards hide only the sixth slot of the six-slot grid.
                requireView().findViewById<ConstraintLayout>(R.id.content_item_6).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgv_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_item_count_1).text = data[0].content
                requireView().findViewById<ImageView>(R.id.imgv_item_2).loadThumbnails(data[1].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_2).text = data[1].name
                requireView().findViewById<TextView>(R.id.tv_item_count_2).text = data[1].content
                requireView().findViewById<ImageView>(R.id.imgv_item_3).loadThumbnails(data[2].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_3).text = data[2].name
                requireView().findViewById<TextView>(R.id.tv_item_count_3).text = data[2].content
                requireView().findViewById<ImageView>(R.id.imgv_item_4).loadThumbnails(data[3].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_4).text = data[3].name
                requireView().findViewById<TextView>(R.id.tv_item_count_4).text = data[3].content
                requireView().findViewById<ImageView>(R.id.imgv_item_5).loadThumbnails(data[4].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_5).text = data[4].name
                requireView().findViewById<TextView>(R.id.tv_item_count_5).text = data[4].content
            }
            6 -> {
                // Six rewards fill every slot of the six-slot grid, and no slot visibility is
                // changed.
                requireView().findViewById<View>(R.id.content_four_items).visibility = View.GONE
                requireView().findViewById<View>(R.id.content_six_items).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imgv_item_1).loadThumbnails(data[0].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_1).text = data[0].name
                requireView().findViewById<TextView>(R.id.tv_item_count_1).text = data[0].content
                requireView().findViewById<ImageView>(R.id.imgv_item_2).loadThumbnails(data[1].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_2).text = data[1].name
                requireView().findViewById<TextView>(R.id.tv_item_count_2).text = data[1].content
                requireView().findViewById<ImageView>(R.id.imgv_item_3).loadThumbnails(data[2].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_3).text = data[2].name
                requireView().findViewById<TextView>(R.id.tv_item_count_3).text = data[2].content
                requireView().findViewById<ImageView>(R.id.imgv_item_4).loadThumbnails(data[3].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_4).text = data[3].name
                requireView().findViewById<TextView>(R.id.tv_item_count_4).text = data[3].content
                requireView().findViewById<ImageView>(R.id.imgv_item_5).loadThumbnails(data[4].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_5).text = data[4].name
                requireView().findViewById<TextView>(R.id.tv_item_count_5).text = data[4].content
                requireView().findViewById<ImageView>(R.id.imgv_item_6).loadThumbnails(data[5].imageUrl, dpToPx(55), dpToPx(55))
                requireView().findViewById<TextView>(R.id.tv_item_name_6).text = data[5].name
                requireView().findViewById<TextView>(R.id.tv_item_count_6).text = data[5].content
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the click callbacks registered in initialViews, so the buttons no longer hold
        // lambdas that capture this fragment.
        requireView().findViewById<TextView>(R.id.btn_confirm).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.imgv_close).setOnClickListener(null)
    }

    override fun hasShadow(): Boolean {
        return true
    }

}
