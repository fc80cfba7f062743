/*
 * Builds the audience overlay for one page of a paged live-room viewer, with buttons for gifts,
 * the more menu, sharing, first charge, fast gift and closing. A page counts as focused only while
 * LiveViewModel.currentItem equals its position argument. Only then does it accept room details
 * and PK status for its roomNo, and the first room details fade the panel in. Losing focus hides
 * the panel and resets the fade flag and room info, so the next focus fades in again. EventBus is
 * registered only between onResume and onPause, so share, backpack and link-mic events reach only
 * a resumed panel.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.Manifest
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.Live2LinkMicClickEvent
import com.rendalia.tianmi.bean.studio.game.LivePlayInfo
import com.rendalia.tianmi.bean.studio.game.PlayInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.IndexViewModel
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.LiveToOpenBackpackEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.ShareDialogShowEvent
import com.rendalia.tianmi.main.see.newcomer.LiveGuideVM
import com.rendalia.tianmi.main.see.video.LiveBackpackDialogFragment
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.main.see.video.links.LinkMic1DialogFragment
import com.rendalia.tianmi.main.see.video.menus.quickmessage.LiveQuickMessageLayout
import com.rendalia.tianmi.main.see.video.menus.recharge.LiveRechargeDailyRewardViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.bag.LiveGiftViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.main.share.ShareLiveDialogFragment
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAudiencePanelFragment : PureBaseFragment() {

    companion object {
        /**
         * The four Bundle keys written here must match the ones read back by the lazy roomNo,
         * roomId, roomOwnerId and selfPosition properties.
         */
        fun newInstance(position: Int, roomNo: Int, roomId: Int, roomOwnerId: Int): LiveAudiencePanelFragment {
            val fragment = LiveAudiencePanelFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putInt("room_no", roomNo)
            args.putInt("room_id", roomId)
            args.putInt("room_owner_id", roomOwnerId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * True only while currentItem equals selfPosition. It gates the roomDetails and livePKInfo
     * observers, so a page that is off screen ignores updates.
     */
    private var pageFocus = false
    /**
     * Scoped to this fragment, unlike the view models below. Those are scoped to the activity and
     * shared by every page, which is why their data is looked up by roomNo.
     */
    private val indexViewModel: IndexViewModel by lazy {
        ViewModelProvider(this).get(IndexViewModel::class.java)
    }

    private val logger : Logger by lazy {
        Logger(javaClass.simpleName, false)
    }

    internal val giftViewModel: LiveGiftViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveGiftViewModel::class.java)
    }
    private val liveGuideViewModel: LiveGuideVM by lazy {
        ViewModelProvider(requireActivity()).get(LiveGuideVM::class.java)
    }

    private val panelViewModel: LivePanelViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePanelViewModel::class.java)
    }

    private val pkViewModel: LivePKViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    private val chatViewModel: LiveChatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java)
    }

    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    private val rechargeViewModel: LiveRechargeDailyRewardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRechargeDailyRewardViewModel::class.java)
    }


    internal val roomNo: Int by lazy {
        // Bundle.getInt returns 0 for a missing key, so the !! only fails when the fragment was
        // created without arguments.
        arguments?.getInt("room_no")!!
    }

    internal val roomId: Int by lazy {
        arguments?.getInt("room_id")!!
    }

    internal val roomOwnerId: Int by lazy {
        arguments?.getInt("room_owner_id")!!
    }

    private val selfPosition by lazy {
        arguments?.getInt("position")!!
    }

    /**
     * Set from roomDetails while focused and cleared on losing focus. The share button and
     * showMoreDialog read it, so before details arrive they see null.
     */
    private var liveRoomInfo: LiveItemBean? = null
    private var playList: List<PlayInfo>? = null
    private var livePlayInfo: LivePlayInfo? = null
    /**
     * Both flags are driven by livePKInfo and read by showLinkMicDialog. pkStatus 0 sets
     * isPKMatching, 2 sets isPKing and 3 clears it.
     */
    private var isPKMatching = false
    private var isPKing = false
    private var guideGift: GiftListBean? = null
    private var needShowFirstChargeGift = false

    /**
     * Resolved from the current view on each access, so a recreated view is always used.
     * Each entry must exist in the layout, since the inputting observer dereferences all of them
     * with !!.
     */
    private val panels get() = run {
        arrayOf(
            view?.findViewById<View>(R.id.gift),
            view?.findViewById<View>(R.id.more),
            view?.findViewById<View>(R.id.layPanelFloatMenu2Left),
            view?.findViewById<View>(R.id.layPanelFloatMenu2Right),
            view?.findViewById<View>(R.id.layQuickMessage),
            view?.findViewById<View>(R.id.liveShare),
            view?.findViewById<View>(R.id.menuFastGift)
        )
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_audience_panel, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, including returns from dialogs and other activities.
        indexViewModel.reqStartInitUser()
        EventBus.getDefault().register(this)
    }

    /**
     * Clears click listeners and releases the custom layouts before super. Every id used here must
     * exist in the layout, or the !! throws.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")

        view?.findViewById<ImageView>(R.id.gift)!!.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.more)!!.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.liveShare)!!.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuFirstCharge)!!.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuFastGift)!!.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.close)!!.setOnClickListener(null)
        view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Left)!!.release()
        view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Right)!!.release()
        view?.findViewById<LiveQuickMessageLayout>(R.id.layQuickMessage)!!.release()
        // Cancelling stops the update listener, which dereferences view with !!, from running
        // after the view is gone.
        animFadeIn?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")

        initialViews()

        viewModel.panelOffset.observe(viewLifecycleOwner) {
            // The offset is negated: an offset of 120 moves panelDecor 120 px to the left. A null
            // value throws because of it!!.
            view.findViewById<ConstraintLayout>(R.id.panelDecor)!!.translationX = -it!!.toFloat()
        }

        viewModel.insets.observe(viewLifecycleOwner) {
            // Re-dispatches the window insets stored in LiveViewModel to panelDecor, so its
            // children can apply them.
            ViewCompat.dispatchApplyWindowInsets(view.findViewById(R.id.panelDecor), it)
        }

        viewModel.currentItem.observe(viewLifecycleOwner) {
            // Example: with selfPosition 3, currentItem 3 gives focus. currentItem 4 or null hides
            // panelDecor, clears liveRoomInfo and re-arms the fade.
            pageFocus = it != null && it == selfPosition
            if (it == null || it != selfPosition) {
                view.findViewById<ConstraintLayout>(R.id.panelDecor).visibility = View.GONE
                initialFadeAnim = false
                liveRoomInfo = null
            }
        }
        // The map is keyed by room number, and only this page's entry is used. Every update
        // reapplies the shut-up state, but dealFadeAnimation fades only once per focus.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { map ->
            if (pageFocus && map != null) {
                map[roomNo]?.let { info ->
                    liveRoomInfo = info
                    view.findViewById<LiveQuickMessageLayout>(R.id.layQuickMessage).setIsShutUp(info.isShutUp)
                    dealFadeAnimation()
                }
            }
        }

        pkViewModel.livePKInfo.observe(viewLifecycleOwner) { data ->
            if (pageFocus && data != null) {
                data[roomNo]?.let { info ->
                    isPKMatching = info.pkStatus == 0
                    // The isPKing checks make each transition apply only from the opposite state.
                    if (info.pkStatus == 2 && !isPKing) {
                        isPKing = true
                    } else if (info.pkStatus == 3 && isPKing) {
                        isPKing = false
                    }
                }
            }
        }
        // Only alpha changes, so the panels stay laid out while the chat input is active.
        chatViewModel.inputting.observe(viewLifecycleOwner) {
            panels.forEach { v ->
                v!!.alpha = if (it) 0f else 1f
            }
        }
        // Not gated by pageFocus. The stored value feeds showMoreDialog, and the left and right
        // float menus are refilled on each update.
        panelViewModel.livePlayInfo.observe(viewLifecycleOwner) {
            livePlayInfo = it
            view.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Left)
                    .set(roomNo, roomId, roomOwnerId, it.audienceLeftActivities)
            view.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Right)
                    .set(roomNo, roomId, roomOwnerId, it.audienceRightActivities)
        }
        liveGuideViewModel.gifts.observe(viewLifecycleOwner) {
            guideGift = it
        }
        AppUserViewModel.get().showFirstRechargeReward.observe(viewLifecycleOwner) { isReceive ->
            val isDot: Boolean = isReceive == 0
            DebugLog.d("首充标识位---界面: $isReceive $isDot")
            view.findViewById<ImageView>(R.id.menuFirstCharge).visibility = if (isDot) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.menuFastGift).visibility = if (isDot) View.GONE else View.VISIBLE
        }

        // The spinner appears only while sending and only if the fast-gift button is visible. The
        // button is dimmed to half alpha for the duration.
        giftViewModel.giftSending.observe(viewLifecycleOwner) {
            val loading = it.isRefreshing()
            view.findViewById<ProgressBar>(R.id.fastGiftLoading)
                    .visibility = if (loading) {
                if (view.findViewById<ImageView>(R.id.menuFastGift).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
            view.findViewById<ImageView>(R.id.menuFastGift).alpha = if (loading) 0.5f else 1f
        }

        // Issued after every observer is attached, so the results reach them.
        liveGuideViewModel.reqGuideGiftInfo()
        panelViewModel.reqRoomLivePlayList()
    }

    /**
     * Guards dealFadeAnimation so the fade runs once per focus period. The currentItem observer
     * resets it when focus is lost.
     */
    private var initialFadeAnim = false
    private var animFadeIn: ValueAnimator? = null

    /**
     * Called from onViewCreated, after the view exists, so each view!! there holds.
     */
    private fun initialViews() {
        view!!.findViewById<View>(R.id.gift).setOnClickCallback {
            analytics("GiftsCli")
            // When the flag is set, the click stores the current time and shows the first-charge
            // dialog instead of the backpack. It then clears the flag, so the next click opens the
            // backpack.
            if (needShowFirstChargeGift) {
                // 点击首充礼包
                SharedPreferencesUtils.getInstance().putLong("SHOW_FIRST_CHARGE_DIALOG_TIMESTAMP", System.currentTimeMillis())
                needShowFirstChargeGift = false
                showFirstChargeDialog()
                return@setOnClickCallback
            }
            LiveBackpackDialogFragment.newInstance(roomNo).show(childFragmentManager)
        }
        view!!.findViewById<View>(R.id.menuFirstCharge).setOnClickCallback {
            LiveFirstRechargeRewardDialogFragment.newInstance().show(childFragmentManager)
        }
        view!!.findViewById<View>(R.id.menuFastGift).setOnClickCallback {
            processSendGiftToBroadcaster()
        }
        view!!.findViewById<View>(R.id.more).setOnClickCallback {
            showMoreDialog(livePlayInfo)
        }
        view!!.findViewById<View>(R.id.liveShare).setOnClickCallback {
            log("ShareLiveDialogFragment 直播间分享  ${liveRoomInfo?.roomOwnerNickName}   ${liveRoomInfo?.roomOwnerProfilePicture}")
            // Private rooms cannot be shared, as in showShareDialog.
            if (liveRoomInfo?.isCovert == 1) {
                showToast(R.string.vip_room_cannot_be_shared)
                return@setOnClickCallback
            }
            ShareLiveDialogFragment.newInstance(
                liveRoomInfo?.roomOwnerNickName,
                liveRoomInfo?.roomOwnerProfilePicture,
                liveRoomInfo?.roomOwnerId.toString(),
                liveRoomInfo?.roomNo ?: 0
            ).show(activity?.supportFragmentManager)
        }
        // Forwards each visibility change of the quick-message layout to the chat view model,
        // tagged with this room's number.
        view!!.findViewById<LiveQuickMessageLayout>(R.id.layQuickMessage).listener = object : LiveQuickMessageLayout.OnVisibleChangedListener {
            override fun onChanged(visible: Int) {
                chatViewModel.setQuickMsgLayoutVisible(roomNo,visible)
            }
        }
        view!!.findViewById<View>(R.id.close).setOnClickCallback {
            activity?.onBackPressed()
        }
        // Binds the quick-message layout to this room.
        view!!.findViewById<LiveQuickMessageLayout>(R.id.layQuickMessage).set(roomNo)
    }

    /**
     * Makes panelDecor visible and fades its alpha from 0 to 1 over 800 ms. Any earlier animator
     * is cancelled first.
     */
    private fun dealFadeAnimation() {
        if (!initialFadeAnim) {
            initialFadeAnim = true
            view!!.findViewById<ConstraintLayout>(R.id.panelDecor)!!.visibility = View.VISIBLE
            animFadeIn?.cancel()
            animFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                // Each frame also sets VISIBLE, so a GONE applied mid-fade is undone until the
                // animation ends.
                addUpdateListener {
                    view?.findViewById<ConstraintLayout>(R.id.panelDecor)!!.alpha = it.animatedValue as Float
                    view?.findViewById<ConstraintLayout>(R.id.panelDecor)!!.visibility = View.VISIBLE
                }
                start()
            }
        }
    }

    /**
     * Returns silently if there is no activity or no room info yet. Covert rooms get a toast.
     * Otherwise it asks for storage read and write permissions and passes the share closure to
     * requirePermission.
     */
    private fun showShareDialog() {
        val activity = this.activity ?: return
        val liveRoomInfo = this.liveRoomInfo ?: return
        if (liveRoomInfo.isCovert == 1) {
            showToast(R.string.vip_room_cannot_be_shared)
        } else {
            requirePermission(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "分享需要读写权限",
                LiveAudiencePanelFragmentShowShareDialogClosure(activity, liveRoomInfo)
            )
        }
    }

    /**
     * Room managers (identity 1) get roomManagerPlayCollection and everyone else gets
     * playCollection. A null playInfo leaves playList null, and the dialog receives that null.
     */
    private fun showMoreDialog(playInfo: LivePlayInfo?) {
        val activity = this.activity ?: return
        if (liveRoomInfo?.identity == 1) {
            //房管
            this.playList = playInfo?.roomManagerPlayCollection
        } else {
            this.playList = playInfo?.playCollection
        }
        LiveRoomMoreMenuDialog.Builder(activity)
            .set(playList)
            .setCallback(LiveAudiencePanelFragmentShowMoreDialogClosure(activity, this))
            .show()
    }

    /**
     * Link mic is refused while a PK match is being sought or is running.
     */
    private fun showLinkMicDialog() {
        if (isPKing || isPKMatching) {
            showToast("PKing")
        } else {
            LinkMic1DialogFragment.newInstance(roomId, roomNo, roomOwnerId)
                .show(childFragmentManager)
        }
    }

    /**
     * Picks the dialog text and wallet source tag by AppConfigs chargeValue. Only 150 and 200 show
     * anything; any other value does nothing.
     */
    private fun showFirstChargeDialog() {
        if (AppConfigs.get().chargeValue == 150) {
            val context = this.context ?: return
            LiveFirstCharge3Dialog.Builder(context)
                .setTitle(getString(R.string.first_charge2))
                .setMessage(getString(R.string.first_charge_hint2))
                .setCallback(object : LiveFirstCharge3Dialog.Callback {
                    override fun onClick() {
                        WalletFunctionActivity.start(requireContext(), 0, "FROM_ROOM_FIRST_RECHARGE_150")
                    }
                })
                .show()
        } else if (AppConfigs.get().chargeValue == 200) {
            val context = this.context ?: return
            LiveFirstCharge3Dialog.Builder(context)
                .setTitle(getString(R.string.first_charge3))
                .setMessage(getString(R.string.first_charge_hint3))
                .setCallback(object : LiveFirstCharge3Dialog.Callback {
                    override fun onClick() {
                        WalletFunctionActivity.start(requireContext(), 0, "FROM_ROOM_FIRST_RECHARGE_200")
                    }
                })
                .show()
        }
    }

    /**
     * Does nothing until the guide gift has loaded. The send runs directly if the preference keyed
     * by "live_fast_send_gift" plus self().roomNo is true. Otherwise a reminder dialog must be
     * confirmed first, and cancel does nothing.
     */
    private fun processSendGiftToBroadcaster() {
        val giftInfo = guideGift ?: return
        val action = LiveAudiencePanelFragmentProcessSendGiftToBroadcasterCheckAndSendGiftClosure(giftInfo, this)
        if (!spReadBoolean("live_fast_send_gift${self().roomNo}")) {
            val context = this.context ?: return
            LiveFastGiftRemindDialog.Builder(context)
                .setGift(giftInfo)
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    action.invoke()
                }
                .show()
        } else {
            action.invoke()
        }
    }

    /**
     * All three handlers run on the main thread and only while the fragment is registered, between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareDialogShowEvent) {
        showShareDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveToOpenBackpackEvent) {
        // Opens the backpack on the tab index carried by the event.
        LiveBackpackDialogFragment.newInstance(roomNo, event.tabIndex).show(childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Live2LinkMicClickEvent) {
        // Records the analytics event before the PK check, so refused attempts are counted too.
        analytics("videobroadcast_videochat")
        showLinkMicDialog()
    }

}
