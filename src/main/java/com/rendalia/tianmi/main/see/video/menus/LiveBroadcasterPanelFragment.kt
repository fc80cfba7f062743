/*
 * Builds the host's bottom menu in a live room and keeps its buttons in step with room, PK,
 * link-mic, gift and recharge state. Room identifiers come from the arguments Bundle. Shared view
 * models are taken from the activity and observed in onViewCreated; their observers update local
 * flags and views, and clicks open the matching dialogs. Several observers act only while this
 * page is the current one, which is tracked in pageFocus from currentItem. The four PK flags all
 * feed notifyPKMatchingUI, which chooses which PK buttons show. EventBus events are handled only
 * between onResume and onPause, while the fragment is registered.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.LivePlayInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.LinkMicApplyingCountEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.ShareDialogShowEvent
import com.rendalia.tianmi.main.see.newcomer.LiveGuideVM
import com.rendalia.tianmi.main.see.video.LiveBackpackDialogFragment
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.main.see.video.gank.dialogs.LivePKDialog
import com.rendalia.tianmi.main.see.video.gank.dialogs.LivePKLimitDialog
import com.rendalia.tianmi.main.see.video.gank.dialogs.LivePKTipDialog
import com.rendalia.tianmi.main.see.video.gank.dialogs.LivePKingManageDialog
import com.rendalia.tianmi.main.see.video.gank.history.LivePKHistoryDialogFragment
import com.rendalia.tianmi.main.see.video.gank.invite.LivePkInviteFriendDialogFragment
import com.rendalia.tianmi.main.see.video.gank.matching.LivePkMatchInfoDialogFragment
import com.rendalia.tianmi.main.see.video.gank.random.LivePkRandomDialogFragment
import com.rendalia.tianmi.main.see.video.gank.search.LivePkSearchDialogFragment
import com.rendalia.tianmi.main.see.video.links.LinkMic1DialogFragment
import com.rendalia.tianmi.main.see.video.links.LiveLinkMic3ViewModel
import com.rendalia.tianmi.main.see.video.menus.recharge.LiveRechargeDailyRewardViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.bag.LiveGiftViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.main.share.ShareLiveDialogFragment
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间主播底部菜单
 */
class LiveBroadcasterPanelFragment : PureBaseFragment() {

    companion object {
        /**
         * Use this to create the fragment. The lazy id properties read these keys back and throw
         * if arguments is null, and a key that is missing reads as 0.
         */
        fun newInstance(position: Int,roomNo: Int, roomId: Int, roomOwnerId: Int): LiveBroadcasterPanelFragment {
            val fragment = LiveBroadcasterPanelFragment()
            val arguments = Bundle().apply {
                putInt("position", position)//page position
                putInt("room_no", roomNo)
                putInt("room_id", roomId)
                putInt("room_owner_id", roomOwnerId)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Tagged with the runtime class's simple name, so the lifecycle logs below print under this
     * fragment's name.
     */
    private val logger by lazy { Logger(this::class.java.simpleName) }

    /**
     * Every view model here is scoped to the activity, so its state is shared with other fragments
     * of the same activity. Because each is lazy, the first access must happen while the fragment
     * is attached, or requireActivity throws.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LiveViewModel::class.java] }
    /**
     * Internal rather than private, so other classes in the module can reach it.
     */
    internal val giftViewModel by lazy { ViewModelProvider(requireActivity())[LiveGiftViewModel::class.java] }
    private val liveGuideViewModel by lazy { ViewModelProvider(requireActivity())[LiveGuideVM::class.java] }
    private val linkMicViewModel by lazy { ViewModelProvider(requireActivity())[LiveLinkMic3ViewModel::class.java] }
    private val roomViewModel by lazy { ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java] }
    private val panelViewModel by lazy { ViewModelProvider(requireActivity())[LivePanelViewModel::class.java] }
    private val pkViewModel by lazy { ViewModelProvider(requireActivity())[LivePKViewModel::class.java] }
    private val chatViewModel by lazy { ViewModelProvider(requireActivity())[LiveChatViewModel::class.java] }
    private val rechargeViewModel by lazy { ViewModelProvider(requireActivity())[LiveRechargeDailyRewardViewModel::class.java] }

    /**
     * Each id is read once, on first access, and then cached. The !! throws a NullPointerException
     * if the fragment was created without arguments.
     */
    internal val roomOwnerId: Int by lazy { arguments?.getInt("room_owner_id")!! }
    internal val roomNo: Int by lazy { arguments?.getInt("room_no")!! }
    internal val roomId: Int by lazy { arguments?.getInt("room_id")!! }
    /**
     * Compared with viewModel.currentItem to decide whether this page has focus.
     */
    private val selfPosition: Int by lazy { arguments?.getInt("position")!! }

    /**
     * Resolved from the current view on each access, so a recreated view is always used.
     */
    private val panels: Array<View?> get() = run {
        // An entry is null when there is no view or the id is not in the layout. The inputting
        // observer sets alpha through a safe call, so null entries are skipped.
        arrayOf(
            view?.findViewById(R.id.menuMic),
            view?.findViewById(R.id.tv_link_count),
            view?.findViewById(R.id.menuGift),
            view?.findViewById(R.id.menuMore),
            view?.findViewById(R.id.menuPking),
            view?.findViewById(R.id.menuFastGift),
            view?.findViewById(R.id.imgv_pk_matching),
            view?.findViewById(R.id.menuToPk),
            view?.findViewById(R.id.liveShare)
        )
    }

    /**
     * Updated only for the focused page from linkMicList; beforePKCheck reads it to refuse PK
     * while guests are linked.
     */
    private var hasMicLinking = false
    /**
     * Taken from userBalance and falls back to 0 when the balance is null.
     */
    private var balance = 0
    /**
     * Stays null until liveGuideViewModel.gifts emits; until then the fast-gift button does
     * nothing.
     */
    private var guideGift: GiftListBean? = null
    private var pageFocus: Boolean = false//是否页面焦点
    /**
     * The last PK record for this roomNo. showLivePKingMenuDialog returns early while it is null.
     */
    private var livePKInfo: PKStartBean? = null
    /**
     * These four PK flags are combined only in notifyPKMatchingUI to choose the PK button state.
     */
    private var isPKing: Boolean = false
    private var isPKMatching: Boolean = false
    private var isPKInviting: Boolean = false
    private var isPKBeInviting: Boolean = false
    private var livePlayInfo: LivePlayInfo? = null
    /**
     * Handle to the pending one-second shake timer; it is disposed and replaced each time the
     * matching state is shown.
     */
    private var pkAnimMatchingTask: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_live_broadcaster_panel, container, false)
    }

    /**
     * Clears the listeners, releases both float menus and stops the pending shake before super
     * runs, while the view can still be found.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        view?.findViewById<ImageView>(R.id.menuPking)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuMore)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuMic)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuToPk)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.liveShare)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuFirstCharge)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuFastGift)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuGift)?.setOnClickListener(null)
        view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Right)?.release()
        view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Left)?.release()
        view?.findViewById<ImageView>(R.id.close)?.setOnClickListener(null)
        pkAnimMatchingTask?.dispose()
        pkAnimMatchingTask?.dispose()
        view?.findViewById<ImageView>(R.id.imgv_pk_matching)?.clearAnimation()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause keeps the calls paired; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * initialViews must come first because it uses requireView. The data requests at the end run
     * after every observer is attached, so their results reach those observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        initialViews()
        //mic
        this.view?.findViewById<ImageView>(R.id.menuMic)?.visibility =
            if (AppConfigs.get().connectRoomEnable) View.VISIBLE else View.GONE

        // The observer is bound to viewLifecycleOwner, so the view exists here and the !! on
        // panelDecor holds as long as that id is in the layout.
        viewModel.insets.observe(viewLifecycleOwner) {
            ViewCompat.dispatchApplyWindowInsets(this.view?.findViewById<View>(R.id.panelDecor)!!, it)
        }
        // The panel moves left by the offset; for example, an offset of 120 gives translationX
        // -120.
        viewModel.panelOffset.observe(viewLifecycleOwner) {
            this.view?.findViewById<ConstraintLayout>(R.id.panelDecor)?.translationX = -it.toFloat()
        }
        liveGuideViewModel.gifts.observe(viewLifecycleOwner) {
            guideGift = it
        }
        // roomDetails is keyed by roomNo. A null map or a missing entry leaves roomInfo and the
        // panel as they are, so the panel is shown only once this room's details arrive.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            val details = it?.get(roomNo)
            if (details != null) {
                roomInfo = details
                this.view?.findViewById<ConstraintLayout>(R.id.panelDecor)?.visibility = View.VISIBLE
            }
        }
        // For example, with selfPosition 2 and currentItem 3, pageFocus becomes false, the panel
        // hides and roomInfo is cleared, so sharing then returns early. Gaining focus does not
        // show the panel here; it is shown by the roomDetails observer.
        viewModel.currentItem.observe(viewLifecycleOwner) {
            pageFocus = it != null && it == selfPosition
            if (it == null || it != selfPosition) {
                this.view?.findViewById<ConstraintLayout>(R.id.panelDecor)?.visibility = View.GONE
                roomInfo = null
            }
        }
        // While chat input is active, every menu view fades to alpha 0; it returns to 1 when input
        // ends.
        chatViewModel.inputting.observe(viewLifecycleOwner) {
            panels.forEach { v ->
                v?.alpha = if (it) 0f else 1f
            }
        }
        linkMicViewModel.linkMicList.observe(viewLifecycleOwner) {
            // A null value ends the observer. Lists for other rooms, or for a page without focus,
            // leave hasMicLinking unchanged.
            val (roomNo, micList) = it ?: return@observe
            if (roomNo == this.roomNo && pageFocus) {
                hasMicLinking = micList.isNotEmpty()
            }
        }
        // The value is kept for the More dialog, and its left and right activity lists fill the
        // two float menus along with the room ids.
        panelViewModel.livePlayInfo.observe(viewLifecycleOwner) {
            livePlayInfo = it
            this.view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Left)?.set(roomNo, roomId, roomOwnerId, it.anchorLeftActivities)
            this.view?.findViewById<LivePanelFloatMenuLayout>(R.id.layPanelFloatMenu2Right)?.set(roomNo, roomId, roomOwnerId, it.anchorRightActivities)
        }
        pkViewModel.livePKInfo.observe(viewLifecycleOwner) {
            // Updates arrive only while this page has focus. Entries for other rooms in the map
            // are ignored.
            if (!pageFocus || it == null) {
                return@observe
            }
            it[roomNo]?.let { pkInfo ->
                livePKInfo = pkInfo
                // isPKMatching is true only while pkStatus is 0.
                isPKMatching = pkInfo.pkStatus == 0
                // Checking isPKing means a repeated status 2 or 3 changes the views only once per
                // transition.
                if (pkInfo.pkStatus == 2 && !isPKing) {
                    //开播pk了 界面变化
                    this.view?.findViewById<ImageView>(R.id.menuPking)?.visibility = View.VISIBLE
                    arrayOf(this.view?.findViewById<View>(R.id.menuMic), this.view?.findViewById<View>(R.id.tv_link_count)).forEach { v ->
                        v?.visibility = View.GONE
                    }
                    isPKing = true
                } else if (pkInfo.pkStatus == 3 && isPKing) {
                    //关闭pk了 界面变化
                    this.view?.findViewById<ImageView>(R.id.menuPking)?.visibility = View.GONE
                    this.view?.findViewById<ImageView>(R.id.menuMic)?.visibility = View.VISIBLE

                    // The link count badge comes back only if its text is not empty. onEvent
                    // clears the text when no applications are pending, so an empty text means
                    // there is nothing to show.
                    val tvCount = this.view?.findViewById<TextView>(R.id.tv_link_count)
                    val link_micw_tips = tvCount?.text

                    if (link_micw_tips != null) {
                        if (link_micw_tips.isNotEmpty()) {
                            this.view?.findViewById<TextView>(R.id.tv_link_count)?.visibility =
                                View.VISIBLE
                        }
                    }
                    isPKing = false
                }
                // Runs after every update for this room, even when the status did not change.
                notifyPKMatchingUI()
            }
        }
        // Updates are ignored without focus. The flag then goes through notifyPKMatchingUI like
        // the other PK flags.
        pkViewModel.hasInvite.observe(viewLifecycleOwner){
            if (!pageFocus) {
                return@observe
            }
            isPKInviting = it
            notifyPKMatchingUI()
        }
        // Same pattern as hasInvite, but for an invitation this host has received.
        pkViewModel.hasBeInvite.observe(viewLifecycleOwner){
            if (!pageFocus) {
                return@observe
            }
            isPKBeInviting = it
            notifyPKMatchingUI()
        }
        // A value of 0 shows the first-charge button and hides fast gift; any other value does the
        // reverse. For example, 1 shows only fast gift.
        AppUserViewModel.get().showFirstRechargeReward.observe(viewLifecycleOwner) {
            log("panel fast gift refresh $it")

            val isFirstRecharge = it == 0

            this.view?.findViewById<ImageView>(R.id.menuFirstCharge)?.visibility =
                if (isFirstRecharge) View.VISIBLE else View.GONE
            this.view?.findViewById<ImageView>(R.id.menuFastGift)?.visibility =
                if (isFirstRecharge) View.GONE else View.VISIBLE
        }
        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner) {
            balance = it?.getBalanceIntValue() ?: 0
        }
        //礼物状态
        giftViewModel.giftSending.observe(viewLifecycleOwner) {
            val refreshing = it.isRefreshing()
            this.view?.findViewById<ProgressBar>(R.id.fastGiftLoading)?.visibility =
                if (refreshing && this.view?.findViewById<ImageView>(R.id.menuFastGift)?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            this.view?.findViewById<ImageView>(R.id.menuFastGift)?.alpha =
                if (refreshing) 0.5f else 1f
        }

        // These three requests start loading the guide gift, the play list and PK info; their
        // results return through the observers above.
        liveGuideViewModel.reqGuideGiftInfo()
        panelViewModel.reqRoomLivePlayList()
        pkViewModel.requestPKMatchingInfo(true)
    }

    /**
     * requireView throws if there is no view, so this is called only from onViewCreated.
     */
    private fun initialViews() {
        requireView().findViewById<View>(R.id.imgv_pk_matching).setOnClickCallback {
            LivePkMatchInfoDialogFragment.newInstance(roomNo, roomOwnerId).show(childFragmentManager)
        }
        requireView().findViewById<View>(R.id.menuPking).setOnClickCallback {
            //开播中显示
            showLivePKingMenuDialog()
        }
        requireView().findViewById<View>(R.id.menuMore).setOnClickCallback {
            //更多
            showMoreDialog(livePlayInfo)
        }
        // A private room (isCovert 1) is refused first. During a PK or a match, the random dialog
        // opens again instead of the PK menu. Otherwise the PK menu opens only if beforePKCheck
        // passes.
        requireView().findViewById<View>(R.id.menuToPk).setOnClickCallback {
            analytics("PKBtnCli")
            if(roomInfo?.isCovert == 1){
                showToast("Private room cannot PK")
                return@setOnClickCallback
            }
            //pk按钮点击
            if (isPKing || isPKMatching) {
                LivePkRandomDialogFragment.newInstance(roomNo, roomOwnerId).show(childFragmentManager)
            } else if (beforePKCheck()) {
                showLivePKDialog()
            }
        }
        requireView().findViewById<View>(R.id.menuMic).setOnClickCallback {
            //连麦
            analytics("anchor_broadcast_videochat")
            // showLinkMicDialog itself refuses while a PK is running or matching.
            showLinkMicDialog()
        }
        requireView().findViewById<View>(R.id.menuFirstCharge).setOnClickCallback {
            LiveFirstRechargeRewardDialogFragment.newInstance().show(childFragmentManager)
        }
        requireView().findViewById<View>(R.id.menuGift).setOnClickCallback {
            //打开礼物背包
            LiveBackpackDialogFragment.newInstance(roomNo).show(childFragmentManager)
        }
        // The gift is sent directly or after confirmation, depending on a stored per-room flag.
        requireView().findViewById<View>(R.id.menuFastGift).setOnClickCallback {
            //快速送出一个礼物
            processSendGiftToBroadcaster()
        }
        requireView().findViewById<View>(R.id.liveShare).setOnClickCallback {
            log("ShareLiveDialogFragment 直播间分享  ${roomInfo?.roomOwnerNickName}   ${roomInfo?.roomOwnerProfilePicture}")
            // Private rooms cannot be shared, as in showShareDialog.
            if (roomInfo?.isCovert == 1) {
                showToast(R.string.vip_room_cannot_be_shared)
                return@setOnClickCallback
            }
            // If roomInfo is null, the nickname and picture passed are null and the room number is
            // 0. The dialog is shown on the activity's fragment manager.
            ShareLiveDialogFragment.newInstance(
                roomInfo?.roomOwnerNickName,
                roomInfo?.roomOwnerProfilePicture,
                roomInfo?.roomOwnerId.toString(),
                roomInfo?.roomNo ?: 0
            ).show(activity?.supportFragmentManager)
        }
        // Passes the close action on to the activity's back handling.
        requireView().findViewById<View>(R.id.close).setOnClickCallback {
            //接收onBackPressed
            activity?.onBackPressed();
        }
    }


    /**
     * There are three states. If isPKing, both PK buttons are hidden. If all four flags are false,
     * only menuToPk shows. Otherwise both show and a shake starts. For example, with isPKing false
     * and isPKInviting true, the third branch runs.
     */
    private fun notifyPKMatchingUI() {
        logger.i("notifyPKMatchingUI isPKing $isPKing isPKMatching $isPKMatching isPKInviting $isPKInviting isPKBeInviting $isPKBeInviting")
        if (isPKing) {
            this.view?.findViewById<ImageView>(R.id.imgv_pk_matching)?.visibility = View.GONE
            this.view?.findViewById<ImageView>(R.id.menuToPk)?.visibility = View.GONE
        } else if (!isPKMatching && !isPKInviting && !isPKBeInviting) {
            this.view?.findViewById<ImageView>(R.id.imgv_pk_matching)?.visibility = View.GONE
            this.view?.findViewById<ImageView>(R.id.menuToPk)?.visibility = View.VISIBLE
        } else {
            this.view?.findViewById<ImageView>(R.id.imgv_pk_matching)?.visibility = View.VISIBLE
            this.view?.findViewById<ImageView>(R.id.menuToPk)?.visibility = View.VISIBLE
            // The old timer is disposed so only one shake is pending. Observable.timer emits once,
            // so each call shakes the icon a single time, one second later.
            pkAnimMatchingTask?.dispose()
            pkAnimMatchingTask = Observable.timer(1, TimeUnit.SECONDS).subscribeOnIO().observeOnMain().doOnNext {
                this.view?.findViewById<ImageView>(R.id.imgv_pk_matching)?.run {
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.anims_shake
                        )
                    )
                }
            }.subscribe().bindLifecycle(this)
        }
    }

    /**
     * 连麦主播则不能PK
     * */
    private fun beforePKCheck(): Boolean {
        // Refuses PK with a toast while any guest is linked on the mic for this room.
        if (hasMicLinking) {
            showToast(R.string.in_guest_live)
            return false
        }
        return true
    }

    /**
     * Returns silently when there is no context or no PK info has arrived yet.
     */
    private fun showLivePKingMenuDialog() {
        val ctx = context ?: return
        val pkInfo = livePKInfo ?: return
        LivePKingManageDialog.Builder(ctx).set(pkInfo).setCallback(object : LivePKingManageDialog.Callback {
            override fun onCloseClick() {
                // Reads the current livePKInfo field, which may have changed since the dialog
                // opened, while memberId comes from the captured pkInfo. If pking is true, a
                // confirmation is asked first; if false, the close request is sent directly; if
                // null, nothing happens.
                if (livePKInfo?.pking == true) {
                    showPKCloseDialog(pkInfo)
                } else if (livePKInfo?.pking == false) {
                    pkViewModel.reqPKClose(roomNo, roomOwnerId, pkInfo.memberId)
                }
            }
        }).show()
    }

    /**
     * Only the positive button sends the close request; the negative handler is empty.
     */
    private fun showPKCloseDialog(pkInfo: PKStartBean) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle(getString(R.string.confirm_to_interrupt_pk))
            .setMessage(getString(R.string.you_may_be_reported_if_interrupt_pk_without))
            .setPositiveButton(getString(R.string.interrupt)) { _, _ ->
                pkViewModel.reqPKClose(roomNo, roomOwnerId, pkInfo.memberId)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }.show()
    }

    /**
     * The tip is opened with refer 3, so backing out of it reopens this limit dialog.
     */
    private fun showPKLimitDialog() {
        val ctx = context ?: return
        LivePKLimitDialog.Builder(ctx).setCallback(object : LivePKLimitDialog.Callback {
            override fun onTipClick() {
                analytics("PKHelpCli")
                showLivePKTipDialog(3)
            }
        }).show()
    }

    /**
     * refer is handed to the tip dialog and returned on back; the callback's parameter shadows the
     * outer one. A value of 1 reopens the PK menu, 3 reopens the limit dialog, and any other
     * value, or null, does nothing.
     */
    private fun showLivePKTipDialog(refer: Int) {
        val ctx = context ?: return
        LivePKTipDialog.Builder(ctx).setCallback(object : LivePKTipDialog.Callback {
            override fun onBackClick(refer: Int?) {
                when (refer) {
                    1 -> {
                        showLivePKDialog()
                    }
                    3 -> {
                        showPKLimitDialog()
                    }
                }
            }
        }, refer).show()
    }

    /**
     * Each option opens its own dialog on the child fragment manager. The tip option passes refer
     * 1, so backing out of the tip returns to this menu.
     */
    private fun showLivePKDialog() {
        val ctx = context ?: return
        LivePKDialog.Builder(ctx).setCallback(object : LivePKDialog.Callback {
            override fun onRandomClick() {
                analytics("PKRandom")
                LivePkRandomDialogFragment.newInstance(roomNo, roomOwnerId).show(childFragmentManager)
            }

            override fun onFriendClick() {
                LivePkInviteFriendDialogFragment.newInstance().show(childFragmentManager)
            }

            override fun onSearchClick() {
                //PK搜索
                LivePkSearchDialogFragment.newInstance().show(childFragmentManager)
            }

            override fun onHistoryClick() {
                analytics("PKHistoryCli")
                //PK历史战绩
                LivePKHistoryDialogFragment.newInstance().show(childFragmentManager)
            }

            override fun onTipClick() {
                analytics("PKHelpCli")
                showLivePKTipDialog(1)
            }
        }).show()
    }

    private fun showLinkMicDialog() {
        // Link-mic is refused while a PK is running or matching, the reverse of beforePKCheck.
        if (isPKing || isPKMatching) {
            showToast("PKing")
        } else {
            LinkMic1DialogFragment.newInstance(roomId, roomNo, roomOwnerId).show(childFragmentManager)
        }
    }

    private fun processSendGiftToBroadcaster() {
        // Nothing happens until the guide gift has loaded.
        val gift = guideGift ?: return
        // The closure is built before the branch, then invoked either at once or from the confirm
        // button.
        val sendingGiftTask = LiveBroadcasterPanelFragmentProcessSendGiftToBroadcasterCheckAndSendGiftClosure(gift, this)
        // The flag key is the prefix joined with self().roomNo; for example, room number 123 gives
        // "live_fast_send_gift123". While that flag reads false, a confirmation dialog appears
        // before sending.
        if (!spReadBoolean("live_fast_send_gift" + self().roomNo)) {
            // With no context, the function returns before the dialog and nothing is sent.
            val ctx = context ?: return
            LiveFastGiftRemindDialog.Builder(ctx).setGift(gift).setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }.setPositiveButton(getString(R.string.confirm)) { _, _ ->
                sendingGiftTask.invoke()
            }.show()
        } else {
            sendingGiftTask.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareDialogShowEvent) {
        showShareDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LinkMicApplyingCountEvent) {
        // Counts for other rooms are ignored. The badge shows only when the count is above 0 and
        // room connect is enabled; otherwise it is hidden and its text cleared, which the PK-end
        // branch checks.
        if (event.roomNo == roomNo) {
            if(event.count > 0 && AppConfigs.get().connectRoomEnable) {
                this.view?.findViewById<TextView>(R.id.tv_link_count)?.visibility = View.VISIBLE
                this.view?.findViewById<TextView>(R.id.tv_link_count)?.text = event.count.toString()
            } else {
                this.view?.findViewById<TextView>(R.id.tv_link_count)?.visibility = View.GONE
                this.view?.findViewById<TextView>(R.id.tv_link_count)?.text = ""
            }
        }
    }

    /**
     * Set by the roomDetails observer and cleared when the page loses focus.
     */
    private var roomInfo: LiveItemBean? = null


    /**
     * Needs an attached activity and loaded room info. Private rooms get a toast. Otherwise the
     * closure goes to requirePermission along with the storage read and write permissions and a
     * rationale text.
     */
    private fun showShareDialog() {
        val fragmentActivity = activity ?: return
        val curInfo = roomInfo ?: return

        if(curInfo.isCovert == 1){
            showToast(R.string.vip_room_cannot_be_shared)
            return
        }
        requirePermission(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "分享需要读写权限",
            LiveBroadcasterPanelFragmentShowShareDialogClosure(fragmentActivity, curInfo)
        )
    }

    /**
     * A null playInfo passes null to set; the callback closure gets this fragment and the
     * activity.
     */
    private fun showMoreDialog(playInfo: LivePlayInfo?) {
        val curActivity = activity ?: return
        LiveRoomMoreMenuDialog.Builder(curActivity).set(playInfo?.anchorPlayCollection).setCallback(LiveBroadcasterPanelFragmentShowMoreDialogClosure(curActivity, this)).show()
    }

}
