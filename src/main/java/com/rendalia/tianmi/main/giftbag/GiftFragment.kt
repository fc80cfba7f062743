/*
 * Shows a dialog with a paged gift grid, the user's coin balance and a send-count selector, and
 * passes send requests to the activity-scoped GiftViewModel. On view creation it wires click
 * handlers and binds the adapter and indicator to the ViewPager. It then observes balance, loading
 * state and the gift list, and only after that requests the gift list for refer and a fresh
 * balance. The selected gift lives in currentGift, set both from the list's checked item and from
 * item clicks, and send reads it together with the count text. onDestroyView clears listeners,
 * animation and adapter state before the base teardown.
 */
package com.rendalia.tianmi.main.giftbag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.voice.bag.GiftSendCount3PopupWindow
import com.rendalia.tianmi.main.see.voice.bag.LiveBackpackAnimHelper
import com.rendalia.tianmi.main.wallet.RechargeActivity
import com.rendalia.tianmi.main.yole.gift.ChatBackpackIndicatorView
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.chat_gift_layout.*

class GiftFragment : PureBaseDialogFragment() {
    companion object {
        /**
         * refer goes into the arguments Bundle so it survives fragment recreation; it is read
         * lazily below.
         */
        fun newInstance(refer:Int) = GiftFragment().apply {
            arguments = Bundle().apply {
                putInt("refer",refer)
            }
        }
    }

    private val refer: Int by lazy {
        // The !! fails only when arguments is null, which cannot happen for instances built by
        // newInstance.
        arguments?.getInt("refer")!!
    }

    private val giftViewModel by lazy {
        // The model is scoped to the activity, so the gift list and selection outlive this
        // fragment's view.
        ViewModelProvider(requireActivity()).get(GiftViewModel::class.java)
    }

    private val giftPagerAdapter by lazy {
        GiftPagerAdapter()
    }

    private val animScaleKick: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anims_scale_kick)
    }
    // The gift chosen for sending, or null when none is chosen; send does nothing while it is
    // null.
    private var currentGift: GiftListBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.chat_gift_layout, container, false)

    // Listeners and the animation are cleared while the view still exists, which is why this runs
    // before super.onDestroyView.
    override fun onDestroyView() {
        analytics("broadcast_gifttask_anchor_close")
        // The activity-scoped model outlives this view, so the selection it holds is cleared here.
        giftViewModel.clearBackpackGiftSelected()
        giftPagerAdapter.release()
        requireView().findViewById<ConstraintLayout>(R.id.sendBorderRight).clearAnimation()
        requireView().findViewById<ConstraintLayout>(R.id.sendBorder).setOnClickListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.sendBorderLeft).setOnClickListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.sendBorderRight).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.coins).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.sendCount).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.txtCharge).setOnClickListener(null)
        LiveBackpackAnimHelper.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics("videobroadcast_gift")

        initialViews()

        requireView().findViewById<TextView>(R.id.sendCount).text = "01"

        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.coins).text = CoinsUtils.format(it?.balance)
        }

        giftViewModel.giftsLoading3.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.giftLoading).visibility = if (it.isRefreshing) View.VISIBLE else View.GONE
        }
        giftViewModel.gifts3.observe(viewLifecycleOwner) {
            // The first checked gift becomes the selection; with none checked it is null, and the
            // count selector is reset to its disabled state.
            currentGift = it.firstOrNull { it.isChecked }
            resetSelectCount(currentGift)

            giftPagerAdapter.set(it)

            requireView().findViewById<ChatBackpackIndicatorView>(R.id.giftIndicator).set(giftPagerAdapter.count)
            // After the pages are replaced, the indicator is set back to the ViewPager's current
            // page so both stay in step.
            requireView().findViewById<ChatBackpackIndicatorView>(R.id.giftIndicator).select((requireView().findViewById<ViewPager>(R.id.giftViewPager)!!.currentItem))
        }

        // Requested after the observers are registered, so the loading state and the result are
        // both shown.
        giftViewModel.reqGiftList(refer)

        //更新用户余额信息
        AppUserViewModel.get().requestBalance()
    }

    private fun initialViews() {
        txtCharge.setOnClickCallback {
            RechargeActivity.to(requireContext())
        }
        coins.setOnClickCallback {
            RechargeActivity.to(requireContext())
        }
        // The count picker opens only when the selected gift's sendType is 1; for other gifts the
        // count stays at the 01 set by resetSelectCount.
        sendBorderLeft.setOnClickCallback(10) {
            if (currentGift?.sendType == 1) showCountSelectDialog()
        }
        sendBorderRight.setOnClickCallback(10) {
            analytics("chat_gift_send")

            sendBorderRight.startAnimation(animScaleKick)
            send()
        }

        requireView().findViewById<ViewPager>(R.id.giftViewPager).adapter = giftPagerAdapter
        giftPagerAdapter.setListener(giftItemClickListener)

        requireView().findViewById<ChatBackpackIndicatorView>(R.id.giftIndicator).attach(requireView().findViewById<ViewPager>(R.id.giftViewPager))
    }

    // The count is reset and the adapter is notified first, then isChecked is read, so a click
    // that leaves the item unchecked clears currentGift.
    private val giftItemClickListener: ((GiftListBean) -> Unit) = {
        resetSelectCount(it)

        giftPagerAdapter.notifyItemSelected(it)

        currentGift = if (it.isChecked) it else null
    }

    private fun send() {
        // The count is parsed from the padded text, e.g. "05" gives 5; empty text falls back to 1.
        val count = (if (sendCount.text.isNotEmpty()) requireView().findViewById<TextView>(R.id.sendCount)!!.text.toString().toInt() else 1)

        val gift = currentGift ?: return

        giftViewModel.notifyClickedSent(0,gift, count)
    }

    private fun showCountSelectDialog() {
        val context = context ?: return
        val gsPopupWindow = GiftSendCount3PopupWindow.Builder(context)
                .setCallback {
                    updateSendCount(it)
                }.create()
        gsPopupWindow.show(requireView().findViewById(R.id.sendCount))
    }

    private fun updateSendCount(count: Int) {
        analytics("videobroadcast_gift_number", count.toString())

        // Values below 10 are zero-padded to two digits, e.g. 7 becomes "07" while 12 stays "12".
        view?.findViewById<TextView>(R.id.sendCount)?.text = if (count < 10) {
            "0$count"
        } else {
            count.toString()
        }
    }

    private fun resetSelectCount(data: GiftListBean?) {
        // A null gift or any sendType other than 1 disables the count selector; both branches
        // reset the count to 01.
        if (data?.sendType != 1) {
            sendCount.isClickable = false
            sendCount.isSelected = false
            sendCount.text = "01"
            sendCount.setTextColor("#ABABAB".getColor())
            sendArrow.setImageResource(R.mipmap.img_gift_number_arrow_up_unclick1)
        } else {
            sendCount.isClickable = true
            sendCount.isSelected = true
            sendCount.text = "01"
            sendCount.setTextColor("#ABABAB".getColor())
            sendArrow.setImageResource(R.mipmap.icon_send_gift_top_newarrow)
        }
    }
}
