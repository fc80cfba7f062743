/*
 * Shows a gift panel for a live video room with three pages: ordinary gifts, fan gifts and
 * backpack items. Each page is a ViewPager with a LiveAudioBackpackPagerAdapter and an indicator,
 * fed by LiveData from the activity-scoped LiveGiftViewModel. onViewCreated wires the clicks and
 * picks the starting tab, then observes balance, room details, room state and the three lists
 * before requesting them all. The item chosen on each page lives in currentGift, currentFansGift
 * or currentBackpackGift, and resetSelectCount restyles the count selector, send button and
 * description for it. send checks coins or backpack stock and the room's owner and id, then hands
 * the gift to the view model, and the dialog closes itself when the room reaches LIVE_END.
 */
package com.rendalia.tianmi.main.see.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.info.FansClubDto
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.voice.bag.GiftSendCount3PopupWindow
import com.rendalia.tianmi.main.see.voice.bag.LiveAudioBackpackPagerAdapter
import com.rendalia.tianmi.main.see.voice.bag.LiveBackpackAnimHelper
import com.rendalia.tianmi.main.see.voice.bag.LiveGiftViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import kotlinx.android.synthetic.main.fragment_live_backpack.*

class LiveBackpackDialogFragment : PureBaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_backpack, container, false)

    // Runs before the views go away: logs the close, clears the backpack selection in the shared
    // view model, releases two pager adapters and the anim helper, and drops the click listeners
    // so they stop referencing this fragment.
    override fun onDestroyView() {
        analytics("broadcast_gifttask_anchor_close")
        // The view model is scoped to the activity and outlives this dialog, so its backpack
        // selection is cleared on every close.
        giftViewModel.clearBackpackGiftSelected()
        giftPagerAdapter.release()
        backpackPagerAdapter.release()
        tabGift.setOnClickListener(null)
        tabBackpack.setOnClickListener(null)
        layCoins.forEach { it.setOnClickListener(null) }
        menuSendGift.setOnClickListener(null)
        coins.setOnClickListener(null)
        sendCount.setOnClickListener(null)
        LiveBackpackAnimHelper.release()
        super.onDestroyView()
    }

    // Both view models come from the activity's ViewModelProvider, so any state they hold persists
    // between openings of this dialog.
    private val giftViewModel by lazy { ViewModelProvider(requireActivity())[LiveGiftViewModel::class.java] }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]
    }

    // Read from the arguments set by newInstance; the !! throws if the fragment was created
    // without arguments.
    private val roomNo by lazy { arguments?.getInt("room_no")!! }


    // Filled from roomDetails for roomNo; send refuses to send while it is null or lacks
    // roomOwnerId or roomId.
    private var liveRoomInfo: LiveItemBean? = null

    // Starting tab index from newInstance; a value other than 0, 1 or 2 makes selectTab change
    // nothing.
    private val defaultTab by lazy { arguments?.getInt(EXTRA_TAB, 0)!! }

    private val giftPagerAdapter: LiveAudioBackpackPagerAdapter by lazy(LiveBackpackDialogFragmentGiftPagerAdapterClosure2)
    private val backpackPagerAdapter: LiveAudioBackpackPagerAdapter by lazy(LiveBackpackDialogFragmentBackpackPagerAdapterClosure2)
    private val fansGiftPagerAdapter: LiveAudioBackpackPagerAdapter by lazy(LiveBackpackDialogFragmentFansGiftPagerAdapterClosure2)

    // These arrays capture synthetic view lookups lazily, so they must first be touched only after
    // the view exists, as selectTab and initialViews do from onViewCreated.
    private val layGift by lazy { arrayOf(giftViewPager, giftIndicator) }
    private val layBackpack by lazy { arrayOf(backpackViewPager, backpackIndicator) }
    private val layCoins by lazy { arrayOf(coins, coinsTitle) }
    private val layFansGift by lazy { arrayOf(fansGiftViewPager, fansGiftIndicator) }
    private val laySend by lazy { arrayOf(sendBorder, menuSendGift, sendCount) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics("videobroadcast_gift")
        initialViews()
        // If the adapter has no selected item yet, selectTab skips resetSelectCount; the list
        // observers below call fixSelectCount once data arrives.
        selectTab(defaultTab)
        sendCount.text = "1"

        // 用户余额改变
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner) {
            // The formatted balance is parsed back with toInt in requiredCoins, so this text also
            // serves as the balance used for the coin check.
            coins.text = CoinsUtils.format(it?.balance)
        }

        // Each emission maps room numbers to details; only an entry for roomNo updates
        // liveRoomInfo, and a missing entry keeps the previous value.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { info ->
            info?.get(roomNo)?.let { liveRoomInfo = it }
        }

        // 房间状态
        roomViewModel.roomStates.observe(viewLifecycleOwner) { states ->
            states?.get(roomNo)?.let {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the
                // state arrives after the activity has saved its state.
                if (it == RoomState.LIVE_END) {
                    dismissAllowingStateLoss()
                }
            }
        }

        giftViewModel.giftsLoading3.observe(viewLifecycleOwner) {
            giftLoading.visibility = if (it.isRefreshing) View.VISIBLE else View.GONE
        }
        // Each emission re-reads the checked item, refills the adapter, resizes the indicator
        // while keeping it on the current page, then restyles the count controls. An empty list
        // sets currentGift to null.
        giftViewModel.gifts3.observe(viewLifecycleOwner) {
            currentGift = it.firstOrNull { gift -> gift.isChecked }
            giftPagerAdapter.set(it)
            giftIndicator.set(giftPagerAdapter.count)
            giftIndicator.select(giftViewPager.currentItem)
            fixSelectCount()
        }

        giftViewModel.fansGifts3Loading.observe(viewLifecycleOwner) {
            fansGiftLoading.visibility = if (it.isRefreshing) View.VISIBLE else View.GONE
        }
        giftViewModel.fansGifts3.observe(viewLifecycleOwner) {
            currentFansGift = it.firstOrNull { gift -> gift.isChecked }
            fansGiftPagerAdapter.set(it)
            fansGiftIndicator.set(fansGiftPagerAdapter.count)
            fansGiftIndicator.select(fansGiftViewPager.currentItem)
            fixSelectCount()
        }

        giftViewModel.backpackLoading3.observe(viewLifecycleOwner) {
            backpackLoading.visibility = if (it.isRefreshing) View.VISIBLE else View.GONE
        }
        giftViewModel.backpack3.observe(viewLifecycleOwner) {
            currentBackpackGift = it.firstOrNull { gift -> gift.isChecked }
            backpackPagerAdapter.set(it)
            // Visibility follows emptiness while selectTab sets the alpha, so the empty hint shows
            // only when the list is empty and the backpack tab is visible.
            backpackEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            backpackIndicator.set(backpackPagerAdapter.count)
            backpackIndicator.select(backpackViewPager.currentItem)
            fixSelectCount()
        }
        giftViewModel.giftSending.observe(viewLifecycleOwner) { status ->
            val refreshing = status.isRefreshing
            sendingView.visibility = if (refreshing) View.VISIBLE else View.GONE
            // The send button is only dimmed while sending; its click handler stays attached.
            menuSendGift.alpha = if (refreshing) 0.3f else 1f
        }

        // 加载数据
        giftViewModel.reqGiftList()
        giftViewModel.reqBackpack(0)
        giftViewModel.reqFansGiftList()
        AppUserViewModel.get().requestBalance()
    }

    private fun initialViews() {
        tabGift.setOnClickCallback {
            selectTab(0)
        }

        // Only tabGift and tabBackpack have handlers, so index 1 can be shown only when
        // newInstance passes it as the starting tab.
        tabBackpack.setOnClickCallback {
            selectTab(2)
        }

        // Both the balance and its title open the wallet.
        layCoins.forEach {
            it.setOnClickCallback {
                analytics("videobroadcast_gift_purchase")
                WalletFunctionActivity.start(requireContext(), 0, "FROM_GIFT_NORMAL")
            }
        }

        sendCount.setOnClickCallback {
            showCountSelectDialog()
        }

        menuSendGift.setOnClickCallback {
            send()
        }

        // Each pager gets its adapter and item-click listener, and its indicator is attached to
        // follow that pager.
        giftViewPager.adapter = giftPagerAdapter
        giftPagerAdapter.setListener(giftItemClickListener)
        giftIndicator.attach(giftViewPager)

        fansGiftViewPager.adapter = fansGiftPagerAdapter
        fansGiftPagerAdapter.setListener(fansGiftItemClickListener)
        fansGiftIndicator.attach(fansGiftViewPager)

        backpackViewPager.adapter = backpackPagerAdapter
        backpackPagerAdapter.setListener(backpackItemClickListener)
        backpackIndicator.attach(backpackViewPager)
    }

    // Tab indices are 0 for gifts, 1 for fan gifts and 2 for the backpack. Only tabGift and
    // tabBackpack carry a selected state, so while index 1 is shown both are unselected, send takes
    // the fan gift, and fixSelectCount and updateSendCount take their non-gift, non-backpack paths.
    private fun selectTab(pos: Int) {
        if (pos == 0) {
            analytics("videobroadcast_gift_ordinary")
            layGift.forEach { it.visibility = View.VISIBLE }
            layFansGift.forEach { it.visibility = View.INVISIBLE }
            layBackpack.forEach { it.visibility = View.INVISIBLE }
            backpackEmpty.alpha = 0f
            tabGift.isSelected = true
            giftText.paint!!.isFakeBoldText = true
            giftTextIndicator.visibility = View.VISIBLE
            tabBackpack.isSelected = false
            backpackText.paint!!.isFakeBoldText = false
            backpackTextIndicator.visibility = View.GONE
            // Selection is read back from the adapter on each switch, so the count controls match
            // the item this tab shows.
            currentGift = giftPagerAdapter.selected()
            currentGift?.let {
                log("resetSelectCount for tab gift $currentBackpackGift")
                resetSelectCount(it)
            }
        } else if (pos == 1) {
            analytics("videobroadcast_gift_fan")
            layGift.forEach { it.visibility = View.INVISIBLE }
            layFansGift.forEach { it.visibility = View.VISIBLE }
            layBackpack.forEach { it.visibility = View.INVISIBLE }
            backpackEmpty.alpha = 0f
            tabGift.isSelected = false
            giftText.paint!!.isFakeBoldText = false
            giftTextIndicator.visibility = View.GONE
            tabBackpack.isSelected = false
            backpackText.paint!!.isFakeBoldText = false
            backpackTextIndicator.visibility = View.GONE
            currentFansGift = fansGiftPagerAdapter.selected()
            currentFansGift?.let {
                log("resetSelectCount for tab fans $currentBackpackGift")
                resetSelectCount(it)
            }
        } else if (pos == 2) {
            analytics("videobroadcast_gift_bag")
            layGift.forEach { it.visibility = View.INVISIBLE }
            layFansGift.forEach { it.visibility = View.INVISIBLE }
            layBackpack.forEach { it.visibility = View.VISIBLE }
            backpackEmpty.alpha = 1f
            tabGift.isSelected = false
            giftText.paint!!.isFakeBoldText = false
            giftTextIndicator.visibility = View.GONE
            tabBackpack.isSelected = true
            backpackText.paint!!.isFakeBoldText = true
            backpackTextIndicator.visibility = View.VISIBLE
            currentBackpackGift = backpackPagerAdapter.selected()
            currentBackpackGift?.let {
                log("resetSelectCount for tab backpack $it")
                resetSelectCount(it)
            }
        }
    }

    // Called after every list emission; it follows the tabs' selected flags rather than which list
    // changed, so a backpack refresh while the gift tab is shown restyles for currentGift.
    private fun fixSelectCount() {
        log("fixSelectCount resetSelectCount ${tabGift.isSelected} ${tabBackpack.isSelected} ${tabBackpack.isSelected}")
        if (tabGift.isSelected) {
            currentGift?.let { resetSelectCount(it) }
        } else if (tabBackpack.isSelected) {
            currentBackpackGift?.let { resetSelectCount(it) }
        }
    }

    private fun send() {
        log("send gift ")
        analytics("videobroadcast_gift_send")
        analytics("broadcast_gifttask_anchor_send")
        // Within this file the count text is only ever written as a number by resetSelectCount or
        // updateSendCount; empty text falls back to 1.
        val giftCount = if (sendCount.text.isNotEmpty()) sendCount.text.toString().toInt() else 1
        // The fan-gift tab (index 1) leaves both tabs unselected; its gifts are paid with coins and
        // sent like ordinary gifts.
        if (!tabBackpack.isSelected) {
            // Nothing selected on the visible page means nothing is sent and no message is shown.
            val gift = (if (tabGift.isSelected) currentGift else currentFansGift) ?: return
            // When coins fall short, requiredCoins opens the wallet and the send stops here.
            if (requiredCoins(giftCount, gift)) {
                val roomOwner = liveRoomInfo?.roomOwnerId
                val roomMsgServickey = liveRoomInfo?.roomId
                if (roomOwner == null || roomMsgServickey == null) {
                    showToast("房间信息加载中")
                    return
                }

                // Example: price 20, count 5 and a balance of 200 pass the coin check, so 5 copies
                // go to the view model with this room's owner, number and id.
                giftViewModel.reqVideoSendGift(this,giftCount, gift, roomOwner, roomNo, roomMsgServickey,LiveBackpackDialogFragmentSendClosure)
            }
        } else if (tabBackpack.isSelected) {
            //代表背包送礼
            if (currentBackpackGift == null) return
            // Example: a backpack item with count 3 and a chosen count of 5 shows the shortage
            // toast and sends nothing; updateSendCount normally caps the count before this.
            if (requiredBackpackGiftCount(currentBackpackGift!!, giftCount)) {
                val roomOwner = liveRoomInfo?.roomOwnerId
                val roomMsgServickey = liveRoomInfo?.roomId
                if (roomOwner == null || roomMsgServickey == null) {
                    showToast("房间信息加载中")
                    return
                }

                val context = context ?: return
                // Items with relationType "6" go through useRoomTopCard instead of being sent;
                // resetSelectCount relabels the send button for the same value.
                if (currentBackpackGift!!.relationType.equals("6")) {
                    giftViewModel.useRoomTopCard(context, this, roomNo, currentBackpackGift!!.id, giftCount,currentBackpackGift!!)
                } else {
                    giftViewModel.reqSendBackpackGift(
                        giftCount,
                        currentBackpackGift!!,
                        roomOwner,
                        roomNo,
                        roomMsgServickey
                    )
                }
            }
        }
    }

    // The popup is anchored on sendCount and reports the chosen count to updateSendCount; with no
    // attached context it does nothing.
    private fun showCountSelectDialog() {
        GiftSendCount3PopupWindow.Builder(context ?: return)
            .setCallback(::updateSendCount)
            .create().show(sendCount)
    }

    // Caps the picked count by tab: the gift tab takes it as is, the backpack tab caps it at the
    // selected item's stock, and the fan-gift tab forces 1. Example: picking 10 with a backpack
    // item of count 4 shows 4; with no backpack item selected the cap is 1.
    private fun updateSendCount(count: Int) {
        var limitCount: Int
        if (tabGift?.isSelected == true) {
            limitCount = count
        } else if (tabBackpack?.isSelected == true) {
            //代表背包送礼
            limitCount = count.coerceAtMost(currentBackpackGift?.count ?: 1)
        } else {
            limitCount = 1
        }
        analytics("videobroadcast_gift_number", limitCount.toString())
        sendCount?.text = limitCount.toString()
    }

    // sendType 1 enables the count selector with white text and the normal arrow; any other value
    // disables it with grey text. Either way the count resets to 1, so choosing another item
    // always starts from one.
    private fun resetSelectCount(data: GiftListBean) {
        log("resetSelectCount $data")
        if (data.sendType == 1) {
            sendCount.isClickable = true
            sendCount.isSelected = true
            sendCount.text = "1"
            sendCount.setTextColor(getColor("#FFFFFF"))
            sendArrow.setImageResource(R.mipmap.icon_send_gift_top_arrow)
        } else {
            sendCount.isClickable = false
            sendCount.isSelected = false
            sendCount.text = "1"
            sendCount.setTextColor(getColor("#DDDDDD"))
            sendArrow.setImageResource(R.mipmap.icon_send_gift_top_arrow_gray)
        }
        menuSendGift.text = if ("6" == data.relationType) "使用" else "赠送"
        // A null or empty description hides the text, its line, background and image, and switches
        // realContent to the rounded-top background; otherwise the item's thumbnail is shown
        // beside it.
        giftDesc.visibility = if (data.giftDescription?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
        giftDesc.text = data.giftDescription
        if (giftDesc.visibility == View.VISIBLE) {
            giftDescLine.visibility = View.VISIBLE
            giftDescBg.visibility = View.VISIBLE
            giftDescImg.visibility = View.VISIBLE
            giftDescImg.load(ImageCached.thumbnail(data.giftImgUrl, ImageCached.dp2px(30)))
            realContent.setBackgroundResource(R.color.colore5000000)
        } else {
            giftDescLine.visibility = View.INVISIBLE
            giftDescBg.visibility = View.INVISIBLE
            giftDescImg.visibility = View.INVISIBLE
            realContent.setBackgroundResource(R.drawable.shape_e5000000_20_top)
        }
    }


    // Shows the fans_first toast and returns false when fansClubDto has no fbUuid.
    private fun requiredSelfFansed(): Boolean {
        if (fansClubDto?.fbUuid == null) {
            showToast(R.string.fans_first)
            return false
        }
        return true
    }

    // Total is count times price, with a missing price counted as 0. Example: price 50 and count 3
    // give 150; with a balance of 100 the wallet opens and false is returned.
    private fun requiredCoins(sendGiftCount: Int, currentGift: GiftListBean): Boolean {
        val price = currentGift.giftPrice
        val total = sendGiftCount * (price ?: 0)
        if (total > coins.text.toString().toInt()) {
            WalletFunctionActivity.start(requireContext(), 0, "FROM_GIFT_NORMAL")
            return false
        }
        return true
    }

    private fun requiredBackpackGiftCount(gift: GiftListBean, sendGiftCount: Int): Boolean {
        if (gift.count < sendGiftCount) {
            showToast(R.string.the_number_of_gifts_in_the_backpack_is_insufficient)
            return false
        }
        return true
    }

    companion object {
        private const val EXTRA_TAB = "tab"
        /**
         * roomNo selects which entry of roomDetails and roomStates the dialog follows; tabIndex is
         * the starting page, 0 by default.
         */
        fun newInstance(roomNo: Int, tabIndex: Int = 0): LiveBackpackDialogFragment {
            return LiveBackpackDialogFragment().apply {
                arguments = Bundle().also {
                    it.putInt(EXTRA_TAB, tabIndex)
                    it.putInt("room_no", roomNo)
                }
            }
        }
    }

    // The item chosen on each page, or null when none is checked; send and the count logic read
    // the one matching the visible tab.
    private var currentGift: GiftListBean? = null
    private var currentFansGift: GiftListBean? = null
    private var currentBackpackGift: GiftListBean? = null
    private var fansClubDto: FansClubDto? = null

    // Restyles for the tapped item and lets the adapter update its selection, then keeps the item
    // only if it ended up checked, so an unchecked result clears currentGift.
    private val giftItemClickListener = fun(data: GiftListBean) {
        log("resetSelectCount giftItemClickListener")
        resetSelectCount(data)
        giftPagerAdapter.notifyItemSelected(data)
        currentGift = if (data.isChecked) data else null
    }

    // Same pattern as giftItemClickListener, for the fan-gift page and currentFansGift.
    private val fansGiftItemClickListener = fun(data: GiftListBean) {
        log("resetSelectCount fansGiftItemClickListener")
        resetSelectCount(data)
        fansGiftPagerAdapter.notifyItemSelected(data)
        currentFansGift = if (data.isChecked) data else null
    }

    // Same pattern for the backpack page; currentBackpackGift also sets the cap used by
    // updateSendCount.
    private val backpackItemClickListener = fun(data: GiftListBean) {
        log("resetSelectCount backpackItemClickListener")
        resetSelectCount(data)
        backpackPagerAdapter.notifyItemSelected(data)
        currentBackpackGift = if (data.isChecked) data else null
    }
}
