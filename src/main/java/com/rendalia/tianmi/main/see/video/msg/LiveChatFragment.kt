package com.rendalia.tianmi.main.see.video.msg

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.broadcaster
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.personal.noble.VipPageExitEvent
import com.rendalia.tianmi.main.see.AtEvent
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.LiveIMRoomJoinedSuccessEvent
import com.rendalia.tianmi.main.see.LiveToSendMessageEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.anims.LiveAnimJoinedWelcomeLayout
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.main.see.msg.IMRecyclerView
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.tools.JoinedTheLiveMessageFilter
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberDetail3DialogFragment
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.ItemType
import com.rendalia.tianmi.main.see.video.rooms.peoplelist.LiveMemberList3ViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveIMChatAdapter
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.colorSpanny
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnTestEnv
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Chat overlay for one page of a swipeable live-room pager. It becomes active when the shared
 * currentItem equals its position. While active, it joins the IM channel named by roomNo, fills
 * the public-screen message list, and, once both the channel join and the joined-room data have
 * arrived, runs the delayed enter tasks. When the pager moves away, it leaves the channel and
 * resets its per-visit state.
 */
class LiveChatFragment : PureBaseFragment() {

    companion object {
        /**
         * Stores all five values in the arguments bundle. The lazy fields below read them back
         * with a non-null assertion, so a fragment created without arguments throws on the first
         * read of any of them.
         */
        fun newInstance(position: Int, roomNo: Int, roomId: Int, roomOwnerId: Int, selfRole: Int): LiveChatFragment {
            return LiveChatFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("self_role", selfRole)
                    putInt("room_no", roomNo)
                    putInt("room_id", roomId)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
        }
    }

    internal val logger by lazy { Logger(this::class.java.simpleName) }
    /**
     * These view models are scoped to the activity, so every page of the pager shares them.
     * Room-specific data inside them is looked up by roomNo.
     */
    private val viewModel: LiveViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    internal val memberViewModel: LiveMemberList3ViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java) }
    internal val roomViewModel: LiveRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    private val chatViewModel: LiveChatViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java) }

    /**
     * Passed unchanged to the chat view model on every keyboard show and hide, together with the
     * keyboard height.
     */
    private val fixedOffset: Int by lazy(LiveChatFragmentFixedOffsetClosure2)
    /**
     * Compared with viewModel.currentItem to decide whether this page is the one on screen.
     */
    private val selfPosition by lazy { arguments?.getInt("position")!! }
    internal val selfRole by lazy { arguments?.getInt("self_role")!! }
    internal val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val roomId by lazy { arguments?.getInt("room_id")!! }
    internal val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }
    internal val adapter: LiveIMChatAdapter by lazy(LiveChatFragmentAdapterClosure2)
    /**
     * Assigned at the end of the currentItem observer. Inside the else branch it still holds the
     * previous value, so teardown runs only when this page goes from focused to unfocused.
     */
    private var pageFocus = false
    /**
     * True only when quickLayoutVisible maps this roomNo to 0. The message list is then made 44dp
     * shorter than publicScreenHeight.
     */
    private var quickMsgVisible = false
    private var roomMembers: List<RoomMemberViewersBean.ContentBean>? = null
    private var liveRoomInfo: LiveItemBean? = null
    /**
     * Starts at 180dp until chatViewModel publishes the measured height.
     */
    private var publicScreenHeight = dpToPx(180)

    /**
     * Filled from roomViewModel for this roomNo. When selfRole is 2, each entry is sent as an
     * encrypted channel message after the delayed join task fires.
     */
    internal var roomJoindIMDtos: List<EncryptedInfo>? = null

    // 进出直播间逻辑
    private var roomJoindIMDtosLoaded: Boolean = false
    /**
     * enter() does nothing until both flags are true, so whichever of the two signals arrives last
     * starts the enter tasks. Both flags are cleared when the page loses focus.
     */
    private var imChannelJoinedSuccess: Boolean = false
    /**
     * Kept so a repeated enter() cancels the previous timers instead of stacking them. Both are
     * also disposed on leave and in onDestroyView.
     */
    private var enterSelfLocalAnimTask: Disposable? = null
    private var selfJoinedDelaySentTask: Disposable? = null

    /**
     * Runs at most once per focus period, guarded by initialFadeAnim, which is cleared on leave.
     * The decor is always made visible. Only for selfRole 2 is its alpha animated from 0 to 1 over
     * 800 ms; any earlier animator is cancelled first.
     */
    private fun dealFadeAnimation() {
        if (initialFadeAnim) return

        initialFadeAnim = true
        requireView().findViewById<ConstraintLayout>(R.id.chatDecor).isVisible = true
        if (selfRole == 2) {
            animFadeIn?.cancel()
            val animator = ValueAnimator.ofFloat(0F, 1F)
            animator.duration = 800
            animator.addUpdateListener {
                requireView().findViewById<ConstraintLayout>(R.id.chatDecor).alpha = it.animatedValue as Float
                requireView().findViewById<ConstraintLayout>(R.id.chatDecor).isVisible = true
            }
            animFadeIn = animator
            animator.start()
        }
    }

    private var initialFadeAnim = false
    private var animFadeIn: ValueAnimator? = null

    /**
     * Clicks on messages without a user id are ignored. The member dialog opens only while
     * liveRoomInfo is set, which happens only while the page is focused and room details have
     * arrived.
     */
    private fun dealMessage(data: IMMessage) {
        val userId = data.user?.id ?: return

        analytics("videobroadcast_audience")

        liveRoomInfo?.let {
            LiveMemberDetail3DialogFragment.newInstance(roomNo, it.identity, userId).show(childFragmentManager)
        }

    }

    /**
     * Forwards keyboard heights to chatViewModel, which derives liveVideoInputKeyboardOffset. The
     * observer of that offset shifts the message list upward.
     */
    private val keyboardListener = object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            logger.i("SoftKeyBoardHelper keyBoardShow $height")
            chatViewModel.keyBoardShow(height, fixedOffset)
        }

        override fun keyBoardHide(height: Int) {
            logger.i("SoftKeyBoardHelper keyBoardHide $height")
            chatViewModel.keyBoardHide(height, fixedOffset)
        }
    }

    /**
     * Makes the broadcaster welcome appear once per focus period. It is cleared on leave.
     */
    private var broadcasterWelcomeLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_chat, container, false)
    }

    /**
     * Everything here uses requireView(), so it must run before super.onDestroyView(). It releases
     * the adapter, the click listener, the IM and keyboard listeners, the pending timers and the
     * fade animator so none of them outlive the view.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")

        requireView().findViewById<IMRecyclerView>(R.id.imMessages).adapter = null
        adapter.setListener(null)
        requireView().findViewById<TextView>(R.id.menuChat).setOnClickListener(null)
        RongIMManager.unregisterChannelListener(imHandler)
        SoftKeyBoardHelper.unregister(keyboardListener)
        this.selfJoinedDelaySentTask?.dispose()
        this.enterSelfLocalAnimTask?.dispose()
        animFadeIn?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.i("$this onViewCreated")

        // Paired with the unregister call in onDestroyView.
        SoftKeyBoardHelper.register(keyboardListener)

        // INVISIBLE rather than GONE keeps the decor laid out, so the delayed block can read real
        // heights. For example, at density 3 with maxPublicScreenHeight 600px, finalHeight =
        // min(600, 540) = 540. With a decor 2000px tall, topMargin = 2000 - 540 - 171 = 1289.
        requireView().findViewById<ConstraintLayout>(R.id.chatDecor).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.chatDecor).postDelayed({
            val publicScreen = requireView().findViewById<View>(R.id.publicScreen).layoutParams
            if (publicScreen is MarginLayoutParams) {
                val finalHeight =
                    kotlin.math.min(requireView().findViewById<View>(R.id.maxPublicScreenHeight).height, dpToPx(180))
                logger.i("liveChat adjust publicScreen position decorHeight ${requireView().findViewById<ConstraintLayout>(R.id.chatDecor).height} finalHeight $finalHeight screenHeight $screenHeight")
                publicScreen.height = finalHeight
                publicScreen.topMargin =
                    requireView().findViewById<ConstraintLayout>(R.id.chatDecor).height - finalHeight - dpToPx(57)
                // Publishing the height triggers the publicScreenHeight observer below, which
                // resizes imMessages.
                chatViewModel.updatePublicScreenHeight(finalHeight)

                requireView().findViewById<View>(R.id.publicScreen).layoutParams = publicScreen
            }

            requireView().findViewById<ConstraintLayout>(R.id.chatDecor)?.isVisible = true
        }, 1L)

        requireView().findViewById<View>(R.id.menuChat).setOnClickCallback { showInputDialog() }

        requireView().findViewById<IMRecyclerView>(R.id.imMessages).adapter = adapter
        adapter.setListener(this::handleAdapterListener)

        // When this page gains focus, the IM listener is registered before the channel join is
        // requested. The join result arrives later as a LiveIMRoomJoinedSuccessEvent. That event
        // is received only while the fragment is resumed, because EventBus registration is tied to
        // onResume and onPause.
        viewModel.currentItem.observe(viewLifecycleOwner) {
            if (it == selfPosition) {
                RongIMManager.registerChannelListener(imHandler)
                RongIMManager.joinChannel(roomNo.toString())

                printInitialTipMessage()
                tryFixPublicScreenLayout()
                dealFadeAnimation()
            } else {
                // The leave branch undoes everything the focus branch and enter() started and
                // resets every per-visit flag. The next focus of this page then starts from a
                // clean state.
                if (pageFocus) { // leave
                    RongIMManager.unregisterChannelListener(imHandler)
                    RongIMManager.leaveChannel(roomNo.toString())
                    requireView().findViewById<LiveAnimJoinedWelcomeLayout>(R.id.animJoinedWelcome)?.release()
                    this.selfJoinedDelaySentTask?.dispose()
                    this.enterSelfLocalAnimTask?.dispose()
                    requireView().findViewById<ConstraintLayout>(R.id.chatDecor).isVisible = false

                    initialFadeAnim = false

                    roomJoindIMDtosLoaded = false

                    imChannelJoinedSuccess = false
                    broadcasterWelcomeLoaded = false

                    liveRoomInfo = null
                }
            }
            pageFocus = it != null && it == selfPosition
        }
        // Moves the decor left by the panel offset. A null value would throw at the assertion.
        viewModel.panelOffset.observe(viewLifecycleOwner) {
            requireView().findViewById<ConstraintLayout>(R.id.chatDecor).translationX = -it!!.toFloat()
        }
        viewModel.insets.observe(viewLifecycleOwner) {
            ViewCompat.dispatchApplyWindowInsets(requireView().findViewById(R.id.chatDecor), it)
        }

        // The height becomes publicScreenHeight minus 44dp when the quick layout is shown. For
        // example, 540px at density 3 becomes 540 - 132 = 408px.
        chatViewModel.publicScreenHeight.observe(viewLifecycleOwner) {
            publicScreenHeight = it!!
            val finalRealResult = publicScreenHeight - dpToPx(if (quickMsgVisible) 44 else 0)
            logger.i("updateMessageLayout publicScreenHeight roomNo $roomNo publicScreenHeight $publicScreenHeight quickMsgVisible $quickMsgVisible finalRealResult $finalRealResult")

            requireView().findViewById<IMRecyclerView>(R.id.imMessages).apply {
                val layoutParams = this.layoutParams
                layoutParams.height = finalRealResult
                this.layoutParams = layoutParams
            }
        }
        chatViewModel.quickLayoutVisible.observe(viewLifecycleOwner) {
            // A map without an entry for this roomNo, or with any value other than 0, counts as
            // hidden.
            quickMsgVisible = it?.get(roomNo) == 0
            val finalRealResult = publicScreenHeight - dpToPx(if (quickMsgVisible) 44 else 0)
            logger.i("updateMessageLayout quickLayoutVisible roomNo $roomNo publicScreenHeight $publicScreenHeight quickMsgVisible $quickMsgVisible finalRealResult $finalRealResult")

            requireView().findViewById<IMRecyclerView>(R.id.imMessages).apply {
                val layoutParams = this.layoutParams
                layoutParams.height = finalRealResult
                this.layoutParams = layoutParams
            }
        }
        // The margin is applied only when the list's layout params support margins; otherwise the
        // value is ignored.
        chatViewModel.publicScreenMarginEnd.observe(viewLifecycleOwner) {
            logger.i("updateMessageLayout updatePublicScreenMarginEnd roomNo $roomNo $it")
            requireView().findViewById<IMRecyclerView>(R.id.imMessages)
                .apply {
                    val lp = layoutParams

                    if (lp is MarginLayoutParams) {
                        lp.marginEnd = it!!
                        this.layoutParams = lp
                    }
                }
        }

        // Unlike roomDetails, this observer does not check pageFocus. A map without an entry for
        // this roomNo leaves roomJoindIMDtosLoaded false, so enter() keeps waiting.
        roomViewModel.roomJoindIMDtos.observe(viewLifecycleOwner) {
            it?.get(roomNo)?.let { dtos ->
                logger.i("roomViewModel.roomVipAnimDtos $dtos")

                roomJoindIMDtos = dtos

                dealJoinedMessageAfterAdiQueried()
            }
        }

        // Details delivered while the page is not focused are dropped. As a result, liveRoomInfo
        // is set only during a focus period, and it is cleared on leave.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (!pageFocus) {
                return@observe
            }

            it?.get(roomNo)?.let { roomInfo ->
                logger.i("roomViewModel.roomInfo $roomInfo it $it")
                liveRoomInfo = roomInfo

                if (selfRole == 2) {
                    displayBroadcasterWelcomeMsg()
                }
            }
        }

        // The member list is refreshed only while focused. It keeps only liveMember items whose
        // extra is a ContentBean.
        memberViewModel.members(roomNo).observe(viewLifecycleOwner) { viewers ->
            if (pageFocus) {
                roomMembers = viewers.filter { it.type == ItemType.liveMember }
                    .mapNotNull { it.extra as? RoomMemberViewersBean.ContentBean }
            }
        }

        // The offset is negated, so a positive keyboard offset lifts the list.
        chatViewModel.liveVideoInputKeyboardOffset.observe(viewLifecycleOwner) {
            requireView().findViewById<IMRecyclerView>(R.id.imMessages).translationY = -it
        }

        // The chat button is hidden while the input is open and shown again when it closes.
        chatViewModel.inputting.observe(viewLifecycleOwner) { inputting ->
            requireView().findViewById<TextView>(R.id.menuChat).isVisible = !inputting
        }
    }

    /**
     * Only the item-click action with an IMMessage payload is handled; other actions are ignored.
     */
    private fun handleAdapterListener(action: String, item: Any?) {
        if (action == "adapter_item_clicked") {
            (item as? IMMessage)?.let {
                dealMessage(it)
            }
        }
    }

    /**
     * Marks the second precondition of enter() as met and tries enter() again.
     */
    private fun dealJoinedMessageAfterAdiQueried() {
        logger.i(
            "dealJoinedMessageAfterAdiQueried  roomJoindIMDtos ${roomJoindIMDtos == null}"
        )
        roomJoindIMDtosLoaded = true
        enter()
    }

    /**
     * The VIP prompt replaces the input only when room info is loaded, imEnable is 0, and selfRole
     * is 2. With no room info, imEnable?.== 0 is false, so the input opens. placeHolder carries
     * the text of an AtEvent.
     */
    private fun showInputDialog(placeHolder: String? = null) {
        val liveItemBean = liveRoomInfo
        if (liveItemBean?.imEnable == 0 && selfRole == 2) {
            showBuyVipDialog()
        } else {
            val ctx = activity ?: return

            LiveInputFragment.attach(ctx, requireView().findViewById(R.id.chatDecor), roomNo, roomId, roomOwnerId, selfRole, placeHolder)
        }
    }

    /**
     * Confirming opens NobleActivity. Returning from it posts the sticky VipPageExitEvent handled
     * below, which reloads room details and therefore imEnable.
     */
    private fun showBuyVipDialog() {
        val ctx = context ?: return

        LiveAlertDialog.Builder(ctx)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.please_make_a_speech_in_the_live_room))
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                Tracker.onClick(dialog, which)
                activity?.let {
                    NobleActivity.start(it, true)
                }
            }
            .setNegativeButton(getString(R.string.give_up)) { dialog, which ->
                Tracker.onClick(dialog, which)
            }
            .show()
    }

    /**
     * One handler instance per fragment. It serves both as the channel listener, registered on
     * focus, and as the sink for public-screen messages.
     */
    private val imHandler = LiveChatFragmentImHandlerClosure(this)

    /**
     * Clearing first drops messages from an earlier focus period before the system tip is added.
     * In the test environment, testIMMessage is added as well, but only when it is non-null.
     */
    private fun printInitialTipMessage() {
        adapter.clear()
        imHandler.addToPublicScreen(IMMessage(IMMessageType.TIP, text = colorSpanny(getString(R.string.system_warn), "#FFA128")))
        runOnTestEnv {
            testIMMessage()?.let {
                imHandler.addToPublicScreen(it)
            }
        }
    }

    /**
     * Events posted while paused are missed, except sticky ones, which are delivered here on
     * registration.
     */
    override fun onResume() {
        super.onResume()
        logger.i("$this onResume")
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        logger.i("$this onPause")
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event is sticky, so it reaches the fragment in onResume even if it was posted while
     * NobleActivity covered it. Removing it stops it from being redelivered on every later resume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: VipPageExitEvent) {
        roomViewModel.requestRoomDetails(roomNo)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AtEvent) {
        showInputDialog(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveToSendMessageEvent) {
        showInputDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveIMRoomJoinedSuccessEvent) {
        // Join results for other channels are ignored. Only the channel named by this room's
        // number counts.
        if (event.channel != roomNo.toString()) {
            return
        }

        logger.i("onEvent LiveRoomJoinedSuccessEvent $liveRoomInfo $roomJoindIMDtos")
        imChannelJoinedSuccess = true
        enter()
    }

    /**
     * After both preconditions hold, a 1-second timer runs the enter closure on an IO thread. For
     * selfRole 2, a second timer waits roomJoinedTheLiveTimestamp milliseconds (3000 means 3 s).
     * Unless JoinedTheLiveMessageFilter intercepts this roomNo, it then sends the joined-room
     * message followed by each stored encrypted entry. A duplicate call restarts both timers
     * instead of running them twice.
     */
    private fun enter() {
        log("sent enter imChannelJoinedSuccess $imChannelJoinedSuccess roomJoindIMDtosLoaded $roomJoindIMDtosLoaded hasEnterIM ${roomJoindIMDtos?.isNotEmpty() == true}")

        if (!imChannelJoinedSuccess || !roomJoindIMDtosLoaded) {
            return
        }

        this.enterSelfLocalAnimTask?.dispose()
        this.enterSelfLocalAnimTask =
            Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    runOnIOThread(LiveChatFragmentEnterClosure1x1(this))
                }
                .subscribe()

        if (selfRole == 2) {
            val interval = AppConfigs.get().roomJoinedTheLiveTimestamp
            this.selfJoinedDelaySentTask?.dispose()
            this.selfJoinedDelaySentTask =
                Observable.timer(interval, TimeUnit.MILLISECONDS)
                    .subscribeOnIO()
                    .observeOnMain()
                    .doOnNext {
                        if (!JoinedTheLiveMessageFilter.intercept(roomNo)) {
                            IMSender.sendJoinedRoom(roomNo)
                            roomJoindIMDtos?.forEach {
                                IMSender.sendChannelEncryptedMessage(roomNo, it)
                            }
                        }
                    }
                    .subscribe()
        }
    }

    /**
     * The flag is set before broadcaster() is checked. If that returns null, no welcome is shown
     * and none is retried until the flag is reset on leave.
     */
    private fun displayBroadcasterWelcomeMsg() {
        logger.i(
            "displayBroadcasterWelcomeMsg " +
                    "after roomInfo loaded ${liveRoomInfo?.roomOwnerNickName}"
        )

        if (!this.broadcasterWelcomeLoaded) {
            this.broadcasterWelcomeLoaded = true
            liveRoomInfo?.broadcaster()?.also { broadcaster ->
                WelcomeHelper.displayWelcome(
                    roomNo,
                    self().nickName,
                    broadcaster
                )
            }
        }
    }

    private fun tryFixPublicScreenLayout() {

    }
}

/**
 * Levels 0 and 1 keep the caller's color. Levels 2 through 5 each map to a fixed opaque ARGB
 * value. Null and any other level fall to the last color.
 */
fun provideVipTextColor(vipLevel: Int?, defaultColor: Int): Int {
    return when (vipLevel) {
        0 -> defaultColor
        1 -> defaultColor
        2 -> 0xFFDD9225.toInt()
        3 -> 0xFF7399FF.toInt()
        4 -> 0xFF5CE6FF.toInt()
        5 -> 0xFFB988FF.toInt()
        else -> return 0xFFFAED69.toInt()
    }
}

/**
 * Always returns null, so the test-environment branch of printInitialTipMessage adds nothing.
 */
fun testIMMessage(): IMMessage? {
    return null
}
