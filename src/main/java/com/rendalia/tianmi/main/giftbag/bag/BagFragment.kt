/*
 * Runs the backpack gift dialog: a pager of gifts, a send-count selector, a coin balance and
 * recharge shortcuts. Data comes from observers on the activity-scoped GiftViewModel and the user
 * balance, which are registered before the bag list and balance are requested. currentGift holds
 * the selection, set either from the item checked in each new list or from the pager's item
 * callback. send checks the selected gift's stock against the shown count and hands it to the view
 * model. When the view is destroyed, the selection, pager adapter, click listeners and animation
 * helper are cleared.
 */
package com.rendalia.tianmi.main.giftbag.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.giftbag.GiftViewModel
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.voice.bag.GiftSendCount3PopupWindow
import com.rendalia.tianmi.main.see.voice.bag.LiveBackpackAnimHelper
import com.rendalia.tianmi.main.wallet.RechargeActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import kotlinx.android.synthetic.main.chat_gift_layout2.*

class BagFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * refer is read lazily from these arguments, so create the fragment through this factory;
         * with no arguments the refer property throws on first use.
         */
        fun newInstance(refer: Int): BagFragment {
            return BagFragment().apply {
                arguments = Bundle().also { it.putInt("refer", refer) }
            }
        }
    }

    private var currentGift: GiftListBean? = null

    private val animScaleKick: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick) }

    // Scoped to the activity, so selection and bag state are shared with anything else in that
    // activity that uses GiftViewModel.
    private val giftViewModel: GiftViewModel by lazy { ViewModelProvider(requireActivity()).get(GiftViewModel::class.java) }

    private val giftPagerAdapter: PrivateBagPagerAdapter by lazy { PrivateBagPagerAdapter() }

    private val refer: Int by lazy { arguments?.getInt("refer")!! }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.chat_gift_layout2, container, false)
    }

    override fun onDestroyView() {
        analytics("broadcast_gifttask_anchor_close")

        giftViewModel.clearBackpackBagGiftSelected() // 关闭时，清空礼物锁定
        giftPagerAdapter.release()

        // This cleanup runs before super.onDestroyView, while the views are still reachable.
        sendBorderRight.clearAnimation()
        sendBorder.setOnClickListener(null)
        sendBorderLeft.setOnClickListener(null)
        sendBorderRight.setOnClickListener(null)
        coins.setOnClickListener(null)
        txtCharge.setOnClickListener(null)
        sendCount.setOnClickListener(null)

        LiveBackpackAnimHelper.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics("videobroadcast_gift")

        initialViews()

        // Two-digit form, matching what updateSendCount writes.
        sendCount.text = "01"

        AppUserViewModel.get().getUserBalance().observe(viewLifecycleOwner, Observer {
            coins.text = CoinsUtils.format(it?.balance)
        })
        giftViewModel.giftsLoading3.observe(viewLifecycleOwner, Observer {
            backpackLoading.visibility = if (it.isRefreshing()) View.VISIBLE else View.GONE
        })
        giftViewModel.bag3.observe(viewLifecycleOwner, Observer {
            DebugLog.d("礼物背包", "------${it.size}-------")

            // Any item already checked in the new list becomes the selection again; if none is
            // checked, currentGift becomes null.
            currentGift = it.firstOrNull { it.isChecked }

            backpackEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE // 显示提示空view

            // Each new list resets the count to "01" and sets whether it can be changed, based on
            // the selected gift.
            resetSelectCount(currentGift)

            this.giftPagerAdapter.set(it)
            // The indicator is resized to the page count, then moved to the page already showing.
            backpackIndicator.set(this.giftPagerAdapter.count)
            backpackIndicator.select(backpackViewPager.currentItem)
        })

        // The result arrives through the bag3 observer registered above.
        giftViewModel.reqBagGiftList(refer) // 获取数据

        AppUserViewModel.get().requestBalance() // 获取金币数量
    }

    private fun initialViews() {
        txtCharge.setOnClickCallback {
            analytics("videobroadcast_gift_purchase")
            RechargeActivity.to(requireContext())
        }
        coins.setOnClickCallback {
            analytics("videobroadcast_gift_purchase")
            RechargeActivity.to(requireContext())
        }

        sendBorderLeft.setOnClickCallback(10) { // 选择数量弹窗
            // The count can only be picked for sendType 1 gifts.
            if (currentGift?.sendType == 1) showCountSelectDialog()
        }
        sendBorderRight.setOnClickCallback(10) { // 发送
            analytics("chat_gift_send")
            sendBorderRight.startAnimation(animScaleKick)
            send()
        }

        backpackViewPager.adapter = giftPagerAdapter
        this.giftPagerAdapter.setListener { // item选中回调
            this.resetSelectCount(it)
            this.giftPagerAdapter.notifyItemSelected(it)
            // isChecked is read after notifyItemSelected, so an item that ends up unchecked clears
            // the selection.
            this.currentGift = if (it.isChecked) it else null
        }
        backpackIndicator.attach(backpackViewPager)
    }

    private fun send() {
        // Parses the zero-padded text, so "05" gives 5; empty text counts as 1.
        val targetCount = if (sendCount.text.isNotEmpty()) sendCount.text.toString().toInt() else 1
        // Nothing is sent when no gift is selected.
        this.currentGift?.let {
            if (requiredBackpackGiftCount(it, targetCount)) {
                giftViewModel.notifyClickedSent(TYPE_FANS_GIFT, it, targetCount)
            }
        }
    }

    private fun showCountSelectDialog() {
        // Returns quietly if the fragment is no longer attached.
        val context = context ?: return
        GiftSendCount3PopupWindow.Builder(context).setCallback(this::updateSendCount).create().show(sendCount)
    }

    private fun updateSendCount(count: Int) {
        analytics("videobroadcast_gift_number", count.toString())
        // Pads single digits: 5 gives "05", and 12 stays "12".
        sendCount?.text = if (count < 10) "0$count" else "$count"
    }

    private fun resetSelectCount(data: GiftListBean?) {
        // sendType 1 makes the count tappable with the active arrow; any other type, or no gift,
        // locks it. Both paths reset the text to "01".
        when (data?.sendType) {
            1 -> {
                sendCount.isClickable = true
                sendCount.isSelected = true
                sendCount.text = "01"
                sendCount.setTextColor("#ABABAB".getColor())
                sendArrow.setImageResource(R.mipmap.icon_send_gift_top_newarrow)
            }

            else -> {
                sendCount.isClickable = false
                sendCount.isSelected = false
                sendCount.text = "01"
                sendCount.setTextColor("#ABABAB".getColor())
                sendArrow.setImageResource(R.mipmap.img_gift_number_arrow_up_unclick1)
            }
        }
    }

    private fun requiredBackpackGiftCount(gift: GiftListBean, sendGiftCount: Int): Boolean {
        // Example: a gift with count 3 and a send of 5 shows the toast and returns false; a send
        // of exactly 3 is allowed.
        return if (gift.count < sendGiftCount) {
            R.string.the_number_of_gifts_in_the_backpack_is_insufficient.showToast()
            false
        } else true
    }
}
