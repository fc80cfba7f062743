/*
 * Runs a gift-sending dialog for one dynamic post, whose id arrives through the fragment
 * arguments. Gifts come from an activity-scoped DynaSendGiftVM and the balance from
 * AppUserViewModel. onViewCreated wires the views, then observes the loading state, the gift list
 * and the balance, and only after that requests the data. Tapping a gift sets currentGift and
 * turns the count picker on or off. Sending checks the cost against the balance shown on screen,
 * calls the view model and then shows a success dialog. onDestroyView clears the selection and
 * releases the adapter, listeners and animation helper.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.voice.bag.GiftSendCount3PopupWindow
import com.rendalia.tianmi.main.wallet.RechargeActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback

class DynaSendGiftDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val EXTRA_DYNAMIC_ID = "dynamicId"

        /**
         * The id is stored in the arguments so it survives recreation; dynamicId reads it back
         * with !!, so an instance built without this factory throws on its first send.
         */
        fun newInstance(dynamicId: String): DynaSendGiftDialogFragment {
            return DynaSendGiftDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DYNAMIC_ID, dynamicId)
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so any fragment of that activity asking for this class gets the
     * same instance, and its selection state outlives this dialog's view; onDestroyView clears it
     * for that reason.
     */
    private val giftViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(DynaSendGiftVM::class.java)
    }

    private val giftPagerAdapter by lazy {
        DynaGiftPanelPagerAdapter(TYPE_GIFT)
    }

    /**
     * Resolved through requireView(), so this and layCoins must first be touched after
     * onCreateView has returned.
     */
    private val layGift by lazy {
        arrayOf(
            requireView().findViewById<ViewGroup>(R.id.giftViewPager),
            requireView().findViewById<ViewGroup>(R.id.giftIndicator),
        )
    }

    private val layCoins by lazy {
        arrayOf(
            requireView().findViewById<View>(R.id.coinsImage),
            requireView().findViewById<View>(R.id.coins),
        )
    }

    private val dynamicId : String by lazy {
        arguments?.getString(EXTRA_DYNAMIC_ID)!!
    }

    /**
     * Null means no gift is selected, and send() then does nothing.
     */
    private var currentGift : GiftListBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_dynamic_sendgift, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()
        selectTab()
        requireView().findViewById<TextView>(R.id.sendCount).text = "01"
        giftViewModel.giftsLoading3.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.giftLoading).visibility =
                if (it.isRefreshing) View.VISIBLE else View.GONE
        }
        giftViewModel.gifts3.observe(viewLifecycleOwner) {
            // On each list emission the checked item becomes the current gift, the pager is
            // refilled, the indicator is resized to the page count and moved to the visible page,
            // and the count view is reset.
            currentGift = it.find { it.isChecked }
            giftPagerAdapter.set(it)
            requireView().findViewById<IndicatorView>(R.id.giftIndicator).set(giftPagerAdapter.count)
            requireView().findViewById<IndicatorView>(R.id.giftIndicator).select(requireView().findViewById<ViewPager>(R.id.giftViewPager).currentItem)
            fixSelectCount()
        }
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.coins).text = CoinsUtils.format(it?.balance)
        }

        // Requested after the observers are registered, so the first results reach the views.
        giftViewModel.reqGiftList()
        AppUserViewModel.get().requestBalance()
    }


    private fun initialViews() {

        // balance
        layCoins.forEach { v ->
            v.setOnClickCallback {
                // Both the coin icon and the balance text open the wallet with this source tag.
                WalletFunctionActivity.start(requireContext(), 0, "FROM_GIFT_DYNAMIC")
            }
        }


        // send count
        requireView().findViewById<View>(R.id.sendCount).setOnClickCallback { showCountSelectDialog()}

        // send button
        requireView().findViewById<View>(R.id.sendBorder).setOnClickCallback { send() }

        // gift viewpager and indicator
        requireView().findViewById<ViewPager>(R.id.giftViewPager).adapter = giftPagerAdapter
        giftPagerAdapter.setListener(giftItemClickListener)
        requireView().findViewById<IndicatorView>(R.id.giftIndicator).attach(requireView().findViewById(R.id.giftViewPager))
    }

    private fun selectTab() {
        layGift.forEach { it.visibility = View.VISIBLE }
        requireView().findViewById<TextView>(R.id.backpackEmpty).visibility = View.GONE
        // If the adapter has no selection, currentGift becomes null and the count view is left as
        // it was.
        currentGift = giftPagerAdapter.selected()?.apply {
            resetSelectCount(this)
        }
    }

    private fun fixSelectCount() {
        currentGift?.run {
            resetSelectCount(this)
        }
    }

    private fun resetSelectCount(data: GiftListBean) {
        // sendType 1 makes the count picker clickable, pink and shows the active arrow; any other
        // value disables it in grey. Both branches set the text to "01", so changing gifts always
        // resets the count to one.
        when (data.sendType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.sendCount).apply {
                    isClickable = true
                    isSelected = true
                    text = "01"
                    setTextColor("#FF6482".getColor())
                }
                requireView().findViewById<ImageView>(R.id.sendArrow).setImageResource(R.mipmap.img_gift_number_arrow_up1)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.sendCount).apply {
                    isClickable = false
                    isSelected = false
                    text = "01"
                    setTextColor("#DDDDDD".getColor())
                }
                requireView().findViewById<ImageView>(R.id.sendArrow).setImageResource(R.mipmap.img_gift_number_arrow_up_unclick1)
            }
        }
    }

    /**
     * isChecked is read after notifyItemSelected, so currentGift follows the checked state the
     * adapter leaves on the item, and an unchecked item clears the selection.
     */
    private val giftItemClickListener: (data: GiftListBean) -> Unit =  {
        resetSelectCount(it)
        giftPagerAdapter.notifyItemSelected(it)
        currentGift = if(it.isChecked) it else null
    }

    private fun requiredCoins(sendGiftCount: Int, currentGift: GiftListBean): Boolean {
        // The balance is parsed from the coins TextView. Example: 10 gifts at price 50 cost 500;
        // with 300 shown, the recharge screen opens and false is returned. A null price counts as
        // 0, so the check passes.
        return if (sendGiftCount * (currentGift.giftPrice ?: 0) > requireView().findViewById<TextView>(R.id.coins).text.toString().toInt()) {
            RechargeActivity.to(requireContext())
            false
        }
        else true
    }

    private fun send() {
        log("dynamic send")
        // The count is parsed from the padded text, so "05" gives 5; empty text falls back to 1.
        val sendGiftCount = if (requireView().findViewById<TextView>(R.id.sendCount).text.isNotEmpty()) requireView().findViewById<TextView>(R.id.sendCount).text.toString().toInt() else 1
        // The request is made only when a gift is selected and requiredCoins allows it.
        currentGift?.takeIf {
            requiredCoins(sendGiftCount, it)
        }?.also { gift ->
            giftViewModel.reqDynamicSendGift(this, sendGiftCount, gift, dynamicId) {
                // The success callback writes the new balance into the coins text, so the next
                // requiredCoins check reads the updated value.
                requireView().findViewById<TextView>(R.id.coins).text = CoinsUtils.format(it.diamondNum)
                showSendSuccessDialog(gift.giftImgUrl, gift.giftName, sendGiftCount.toString(), gift.giftPrice.toString())
            }
        }

    }

    private fun showSendSuccessDialog(
        giftUrl: String?,
        giftName: String?,
        giftNum: String?,
        giftPrice: String?
    ) {
        DynamicSendSuccessDialogFragment.newInstance(giftUrl, giftName, giftNum, giftPrice)
            .show(childFragmentManager)
    }

    private fun showCountSelectDialog() {
        // Returns without a popup when the fragment has no context.
        val popup = GiftSendCount3PopupWindow.Builder(context ?: return).setCallback {
            updateSendCount(it)
        }.create()
        popup.show(requireView().findViewById<View>(R.id.sendCount))
    }

    private fun updateSendCount(count: Int) {
        // Pads single digits, so 7 becomes "07" and 12 stays "12", matching the "01" format that
        // send() parses.
        view?.findViewById<TextView>(R.id.sendCount)?.text = if (count < 10) "0$count" else "$count"
    }

    /**
     * Listeners are cleared and the adapter and animation helper are released before super tears
     * down the view.
     */
    override fun onDestroyView() {
        giftViewModel.clearBackpackGiftSelected()
        giftPagerAdapter.release()
        layCoins.forEach {
            it.setOnClickListener(null)
        }
        requireView().findViewById<View>(R.id.sendBorder).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.sendCount).setOnClickListener(null)
        DynaGiftPanelAnimHelper.release()
        super.onDestroyView()
    }
}
