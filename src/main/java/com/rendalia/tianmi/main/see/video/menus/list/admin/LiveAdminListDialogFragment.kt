/*
 * Shows a bottom-anchored dialog listing a room's administrators, backed by an activity-scoped
 * view model whose loading, list and count data are looked up by room number. On view creation it
 * sends a request, wires the list and refresh layout, then observes three streams. Loading state
 * drives the refresh spinner, the list for this room feeds the adapter, and the total count fills
 * the title next to the configured limit. Row button taps come back through the adapter listener,
 * which asks for confirmation before telling the view model to cancel that admin.
 */
package com.rendalia.tianmi.main.see.video.menus.list.admin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.dialog.AlertDialog

/**
 * Event key the view holder sends through its callback when a row's action button is tapped;
 * handleAdapterListener matches on it.
 */
const val ITEM_CLEAR_ADMINED_CLICK = "item_clear_admined_click"

class LiveAdminListDialogFragment : PureBaseDialogFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its state.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveAdminListViewModel::class.java)
    }

    private val adapter by lazy { LiveAdminListAdapter() }

    /**
     * Read once, on first access; the !! throws if the fragment was not built through newInstance,
     * which sets this argument.
     */
    private val roomNo by lazy { arguments?.getInt(KEY_ROOM_NO)!! }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_live_admin_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request goes out before the views are wired and before any observer is attached.
        dispatchRequest()
        initialViews()

        viewModel.loading.observe(viewLifecycleOwner) {
            // Loading state is a map shared across rooms; an update with no entry for this room is
            // ignored.
            it ?: return@observe
            val st = it[roomNo] ?: return@observe
            log("notifyStateInvalidate ui ${st.name} ${st.isRefreshing} ")

            requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
                .setRefreshing(st.isRefreshing)
        }

        viewModel.contactFollows(roomNo).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.totalCount.observe(viewLifecycleOwner) {
            it ?: return@observe
            val count = it[roomNo] ?: return@observe
            requireView().findViewById<TextView>(R.id.title)
                .text = "管理员 (${count}/${AppConfigs.get().roomManagerLimitNum})"
        }

        view.findViewById<View>(R.id.back).setOnClickCallback {
            dismissAllowingStateLoss()
        }
    }

    private fun initialViews() {
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                // The spinner is cleared at once, and the loading observer above may set it again
                // from the view model's state.
                view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setRefreshing(false)
                dispatchRequest()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates from submitList are drawn without animation.
            itemAnimator = null
            adapter = this@LiveAdminListDialogFragment.adapter
        }
        // Row taps reach handleAdapterListener through this listener.
        adapter.setListener(::handleAdapterListener)
    }

    private fun handleAdapterListener(type: String, data: Any?) {
        when (type) {
            ITEM_CLEAR_ADMINED_CLICK -> {
                val act = activity ?: return
                AlertDialog.Builder(act)
                    .setMessage(getString(R.string.are_you_sure_to_cancel_this_administrator))
                    .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                        val uid = (data as Int).toString()
                        viewModel.reqCancelAdmin(uid, roomNo)
                    }.setNegativeButton(getString(R.string.cancel)) { _, _ ->

                    }.show()
            }
        }
    }

    private fun dispatchRequest() {
        // Used both for the first load and for pull-to-refresh.
        viewModel.reqBlackedList(true, roomNo)
    }

    override fun onDestroyView() {
        // Listeners are cleared before super.onDestroyView, while requireView still returns the
        // view.
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener(null)
        super.onDestroyView()
    }

    override fun hasShadow(): Boolean {
        return true
    }

    companion object {
        private const val KEY_ROOM_NO = "room_no"
        /**
         * The only way shown here to create the fragment with the room number that roomNo reads.
         */
        fun newInstance(roomNo: Int): LiveAdminListDialogFragment {
            return LiveAdminListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ROOM_NO, roomNo)
                }
            }
        }
    }
}
