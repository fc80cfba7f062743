/*
 * Runs one page of a live-room pager on the Zego streaming SDK, either as the room's broadcaster
 * (role 1, publishing its own stream) or as a viewer (role 2, playing the broadcaster's stream).
 * It switches the page between a single-stream layout and a two-sided PK layout. Activity-scoped
 * view models feed room details, room and stream states, PK info, seats and results into
 * observers, and those observers act only while this page is the pager's current item. The Zego
 * handler and the IM listener are registered when the page gains focus and are removed when it
 * loses focus or its view is destroyed. PK status changes call notifyNormalToPKingLive and
 * notifyPKingToNormalLive, which start and dispose the RxJava tasks held in the Disposable fields.
 */
package com.rendalia.tianmi.main.see.video

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rendalia.seek.sound.tools.download.AssetsHelper
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.*
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.broadcaster
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.bean.studio.pk.PKingGiftInfoBean
import com.rendalia.tianmi.main.see.FaceuLoadCompleteEvent
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.LiveRoomCreatedEvent
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.sdk.zego.ZegoEventHandler
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.basic.zego.ZegoStreamIdProcessor
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.gank.CloseOneMoreEvent
import com.rendalia.tianmi.main.see.video.gank.CloseOneMoreReplyEvent
import com.rendalia.tianmi.main.see.video.gank.LivePKOneMoreDialog
import com.rendalia.tianmi.main.see.video.gank.LivePKOneMoreReplyDialog
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.main.see.video.gank.utils.TimeUtils
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkProgressView
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkSeatView
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkStartView
import com.rendalia.tianmi.main.see.video.links.LiveLinkMic3ViewModel
import com.rendalia.tianmi.main.see.video.links.SelfLinkMicStopEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.video.rooms.StreamState
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.*
import com.rendalia.tianmi.tools.permission.rx.*

import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Instances must come from newInstance so that the lazily read arguments exist. Bundle.getInt
 * returns 0 for a missing key, while a null arguments bundle makes the !! reads below throw.
 */
class LiveZegoSimpleFragment : PureBaseFragment() {

    internal val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * These view models are scoped to the hosting activity rather than to this fragment. Every
     * page in the pager therefore shares the same instances, and each page filters their data by
     * its own roomNo.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    internal val pkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    private val linkMicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveLinkMic3ViewModel::class.java)
    }

    //角色
    private var roomState: RoomState? = null
    //当前直播间的信息为主播模式还是一个普通用户
    private val selfRole by lazy { arguments?.getInt("self_role")!! }
    //直播间主播用户id
    internal val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }
    //房间号
    internal val roomNo by lazy { arguments?.getInt("room_no")!! }
    //房间ID
    private val roomId by lazy { arguments?.getInt("room_id")!! }
    //直播间在ViewPager的position
    private val selfPosition by lazy { arguments?.getInt("position")!! }
    //直播间信息
    private var roomInfo: LiveItemBean? = null
    //是否存储于当前页面
    private var pageFocus = false

    //Broadcaster
    //首次初始化要隐藏的View
    private val cameraInitViews by lazy { arrayOf(
        view?.findViewById<View>(R.id.initBg)
    ) }
    /**
     * Holds the last room state Zego reported for this page's own room with error code 0. The
     * stream starts in notifyNormalToPKingLive, and the publish in notifyPKingToNormalLive, are
     * skipped unless this is CONNECTED.
     */
    private var zegoRoomState: ZegoRoomState? = null
    /**
     * Makes tryCheckPkInfoWhenOpenRoom issue at most one initial PK request per focus period. It
     * is reset to false when the page loses focus.
     */
    private var initialRequest: Boolean = false

    //PK
    private var pkInfo: PKStartBean? = null
    private var linkingInfos: List<ConnectRoomListBean>? = null
    /**
     * Status 2 is the only status treated as an active PK; a null pkInfo counts as not PKing.
     */
    private val isPKing get() = pkInfo?.pkStatus == 2
    /**
     * The array is resolved from the current view on first access and then reused. These views
     * fade in when a PK starts and fade out when it ends.
     */
    private val pkingAnimationViews by lazy {
        arrayOf(
            view?.findViewById<View>(R.id.nicknameOther),
            view?.findViewById<View>(R.id.avatarOther),
            view?.findViewById<View>(R.id.countdown),
            view?.findViewById<View>(R.id.ourValue),
            view?.findViewById<View>(R.id.otherValue),
            view?.findViewById<View>(R.id.progress)
        )
    }
    /**
     * Each task field holds at most one subscription. Every start method disposes the previous one
     * before replacing it, and release disposes all four.
     */
    private var pkStartedRemindTask: Disposable? = null
    private var pkInfoCheckTask: Disposable? = null
    private var pkCountdownTask: Disposable? = null
    private var pkGiftRefreshTask: Disposable? = null
    /**
     * These are floors for the income display: notifyPKIncomeChanged never shows less than them.
     * They are reset to 0 whenever a result bean is applied or the PK UI is cleared.
     */
    private var lastPKCoins: Float = 0f
    private var lastPKTotalCoins: Float = 0f
    /**
     * Latched value of PKStartBean.isWin. Once it holds 1, 2 or 3, notifyPKResultAndGiftIncome
     * stops replacing it until it is set back to null.
     */
    private var livePkResult: Int? = null
    private var randomPKDialogDisplaying: Boolean = false


    /**
     * Receives Zego callbacks only while registered, which happens when this page becomes the
     * current pager item.
     */
    private val zegoHandler = object : ZegoEventHandler() {

        override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
            logger.i("onRoomStateUpdate roomID $roomID state $state errorCode $errorCode extendedData $extendedData [pking(${isPKing})-${pkInfo?.pkStatus}]")
            // Callbacks can name any room ID, so state is kept only when the ID equals this page's
            // room number compared as a string.
            if (errorCode == 0 && roomID == roomNo.toString()) {
                zegoRoomState = state
            }
            // Once connected, role 1 publishes and role 2 plays the broadcaster into
            // realSelfRender. Both then pass the current pkInfo to the opponent-stream closure,
            // with true for the broadcaster and false for the viewer.
            if (errorCode == 0 && roomID == roomNo.toString() && state == ZegoRoomState.CONNECTED) {
                val playPKOtherStream = LiveZegoSimpleFragmentZegoHandlerOnRoomStateUpdatePlayPKOtherStreamClosure1x1(this@LiveZegoSimpleFragment)
                if (selfRole == 1) {
                    // The last flag is true unless pkInfo has status 2. This matches
                    // notifyNormalToPKingLive, which passes false when a PK begins.
                    ZegoLiveManager.get().startPublishingStream(roomNo, roomOwnerId.toString(), pkInfo?.pkStatus?.let { it != 2 } ?: true)
                    playPKOtherStream(pkInfo, true)
                } else if (selfRole == 2) {
                    ZegoLiveManager.get().startPlayingStream(roomNo, roomOwnerId.toString(), view?.findViewById(R.id.realSelfRender), true)
                    playPKOtherStream(pkInfo, false)
                }
            }
        }

        override fun onPlayerMediaEvent(streamID: String?, event: ZegoPlayerMediaEvent?) {
            logger.i("onPlayerMediaEvent $streamID")
            // Video breaks and resumptions become LOADING and NORMAL entries in roomViewModel's
            // stream states. notifyNetworkBadLoading turns those entries into spinners.
            if (ZegoPlayerMediaEvent.VIDEO_BREAK_OCCUR == event) {
                roomViewModel.updateStreamState(streamID, StreamState.LOADING)
            } else if (ZegoPlayerMediaEvent.VIDEO_BREAK_RESUME == event) {
                roomViewModel.updateStreamState(streamID, StreamState.NORMAL)
            }
        }

        override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
            logger.i("onRemoteCameraStateUpdate $streamID")
            // A muted remote camera is shown as loading in the same way as a video break.
            if (ZegoRemoteDeviceState.MUTE == state) {
                roomViewModel.updateStreamState(streamID, StreamState.LOADING)
            } else if (ZegoRemoteDeviceState.OPEN == state) {
                roomViewModel.updateStreamState(streamID, StreamState.NORMAL)
            }
        }

        override fun onPlayerRenderVideoFirstFrame(streamID: String?) {
            logger.i("onPlayerRenderVideoFirstFrame $streamID")
            // The first rendered frame marks the stream NORMAL, which clears any spinner left over
            // from start-up.
            roomViewModel.updateStreamState(streamID, StreamState.NORMAL)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_zego_simple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i(toString() + " onViewCreated x")
        // Marks PK state for this room as closed through pkViewModel before any observer is
        // attached.
        pkViewModel.updatePKStateChangeToClose(roomNo, roomOwnerId)
        initialViews()

        if (selfRole == 1) {
            // For the broadcaster, the start-up cover stays visible until the
            // FaceuLoadCompleteEvent handler hides it six seconds after starting the preview.
            cameraInitViews.forEach { it?.setVisibility(View.VISIBLE) }
        }

        // Slides the PK detail panel left by the shared offset; for example, an offset of 120
        // gives a translationX of -120.
        viewModel.panelOffset.observe(viewLifecycleOwner) {
            getView()?.findViewById<ConstraintLayout>(R.id.pkDetail)?.translationX = -it.toFloat()
        }
        // When this page's position becomes current, listeners are registered and the renders are
        // shown. When a focused page loses focus, listeners are removed, a viewer leaves any PK
        // layout, and the PK data, result, room state and request flag are reset. A page that was
        // never focused ignores the change. pageFocus is written last so the else branch sees its
        // previous value.
        viewModel.currentItem.observe(viewLifecycleOwner) {
            if (selfPosition == it) {
                RongIMManager.registerChannelListener(imHandler)
                ZegoLiveManager.get().registerListener(zegoHandler)
                getView()?.findViewById<ConstraintLayout>(R.id.layRenders)?.visibility = View.VISIBLE
            } else if (pageFocus) {
                RongIMManager.unregisterChannelListener(imHandler)
                ZegoLiveManager.get().unregisterListener(zegoHandler)
                getView()?.findViewById<ConstraintLayout>(R.id.layRenders)?.visibility = View.GONE
                if (selfRole == 2) {
                    pkInfo?.let { notifyPKingToNormalLive(it) }
                }
                pkInfo = null
                livePkResult = null
                roomState = null
                pkViewModel.updatePKStateChangeToClose(roomNo, roomOwnerId)
                initialRequest = false
            }
            pageFocus = selfPosition == it
        }
        linkMicViewModel.linkMicList.observe(viewLifecycleOwner) {
            // Only the link-mic list paired with this room number is kept.
            if (it?.first == roomNo && pageFocus) {
                linkingInfos = it?.second
            }
        }
        // Room details are looked up by this page's roomNo. The first update with a non-null
        // isInPk decides whether PK info is requested.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { livesMap ->
            if (pageFocus) {
                roomInfo = livesMap[roomNo]
                tryCheckPkInfoWhenOpenRoom(livesMap[roomNo])
            }
        }
        // Joining the Zego room waits until this room's state becomes NORMAL. onRoomStateUpdate
        // then starts publishing or playing once the join reports CONNECTED.
        roomViewModel.roomStates.observe(viewLifecycleOwner) { roomStateMap ->
            if (pageFocus && roomStateMap != null) {
                roomStateMap[roomNo]?.let {
                    roomState = it
                    if (it == RoomState.NORMAL) {
                        logger.i("roomDetail loaded ${roomNo} to join zego room")
                        ZegoLiveManager.get().joinChannel(roomNo.toString())
                    }
                }
            }
        }
        roomViewModel.streamStates.observe(viewLifecycleOwner) { streamState ->
            if (pageFocus) {
                notifyNetworkBadLoading(streamState)
            }
        }
        // Each branch fires only when the status differs from the one held in pkInfo, so polling
        // results with an unchanged status fall through. Status 0 and 1 start a 2-second poll, and
        // 1 also calls reqPKStart. Status 3 leaves the PK layout and 2 enters it. pkInfo is
        // assigned after each call, so the called methods still see the previous value.
        pkViewModel.livePKInfo.observe(viewLifecycleOwner) {
            if (pageFocus && it != null && it.get(roomNo) != null) {
                val value = it[roomNo]!!
                logger.i("pkViewModel.livePKInfo $value")
                if (value.pkStatus == 0 && (value.pkStatus != pkInfo?.pkStatus)) {
                    startPKInfoCheckTask(2, 2)
                    pkInfo = value
                    return@observe
                }
                if (value.pkStatus == 1 && (value.pkStatus != pkInfo?.pkStatus)) {
                    startPKInfoCheckTask(2, 2)
                    pkViewModel.reqPKStart()
                    pkInfo = value
                    return@observe
                }
                // notifyPKingToNormalLive clears pkInfo through clearPKUIInfo before
                // tryToastPKDisconnected runs. The toast check then reads the field as it stands
                // after that clear.
                if (value.pkStatus == 3 && (value.pkStatus != pkInfo?.pkStatus)) {
                    pkInfo?.apply { notifyPKingToNormalLive(this) }
                    tryToastPKDisconnected(value)
                    pkInfo = value
                    return@observe
                }
                if (value.pkStatus == 2 && (value.pkStatus != pkInfo?.pkStatus)) {
                    notifyNormalToPKingLive(value)
                    pkInfo = value
                    return@observe
                }
                // A second status 2 with a different pkId is treated as a new round. For example,
                // if pkInfo holds status 2 with pkId 7 and the update has status 2 with pkId 8,
                // the four checks above are skipped and the layout is redrawn with byOneMore,
                // which keeps the running streams.
                if (value.pkStatus == 2 && pkInfo?.pkId != null && value.pkId != pkInfo?.pkId) {
                    logger.i("pkViewModel.livePKInfo update by one more [${pkInfo}][${value}]")
                    notifyNormalToPKingLive(value, byOneMore = true)
                    pkInfo = value
                }
            }
        }
        // Seat lists arrive as a pair per room number and are applied only for this room.
        pkViewModel.pkSeats.observe(viewLifecycleOwner) {
            if (pageFocus && it.get(roomNo) != null) {
                val pair = it[roomNo]!!
                getView()?.findViewById<LivePkSeatView>(R.id.pkSeats)?.set(pair.first, pair.second)
            }
        }
        // Results arrive as pairs of room number and bean. notifyPKResultAndGiftIncome ignores
        // them once a result of 1, 2 or 3 is latched.
        pkViewModel.pkResult.observe(viewLifecycleOwner) {
            if (pageFocus && it.first == roomNo) {
                notifyPKResultAndGiftIncome(it.second)
            }
        }
        pkViewModel.randomDialogDisplaying.observe(viewLifecycleOwner) {
            if (pageFocus) {
                randomPKDialogDisplaying = it
            }
        }
    }

    /**
     * release removes the listeners here as well as on focus loss, so callbacks stop reaching a
     * fragment whose view is gone.
     */
    override fun onDestroyView() {
        logger.i(toString() + " onDestroyView")
        ZegoLiveManager.get().unregisterListener(zegoHandler)
        release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // EventBus subscriptions exist only between onResume and onPause, so the @Subscribe
        // handlers run only while the fragment is resumed.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Packs the values into arguments, which the lazy fields read back. position must be the
         * pager index that viewModel.currentItem is compared against.
         */
        fun newInstance(position: Int, roomNo: Int, roomId: Int, roomOwnerId: Int, selfRole: Int): LiveZegoSimpleFragment {
            return LiveZegoSimpleFragment().apply {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveRoomCreatedEvent) {
        logger.i("onEvent simple LiveRoomCreatedEvent roomNo $roomNo roomOwnerId $roomOwnerId")
        // After room creation, PK info is requested, and the broadcaster joins the Zego room
        // directly without waiting for roomStates.
        pkViewModel.reqLivePKInfo(roomNo, roomOwnerId)
        if (selfRole == 1) {
            ZegoLiveManager.get().joinChannel(roomNo.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelfLinkMicStopEvent) {
        logger.i("onEvent SelfLinkMicPublishEvent roomNo $roomNo roomOwnerId $roomOwnerId")
        // When the viewer's own link-mic session stops, the broadcaster's stream is played again
        // into realSelfRender. The call passes one more true flag than onRoomStateUpdate does.
        if (selfRole == 2) {
            ZegoLiveManager.get().startPlayingStream(roomNo, roomOwnerId.toString(), view?.findViewById(R.id.realSelfRender), true, true)
        }
    }

    private fun initialViews() {
        // Tapping the opponent's render lets a viewer switch rooms; the handler itself checks the
        // role.
        view?.findViewById<View>(R.id.otherPKRender)!!.setOnClickCallback {
            clickAudienceChangeToOtherPkRoom()
        }
        logger.i("initialViews selfRole $selfRole [broadcaster:1]")
        // The broadcaster must grant audio and camera permission before the asset load starts.
        if (selfRole == 1) {
            requirePermission(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                "开启直播需要相机和麦克风权限"
            ) {
                AssetsHelper.getAssets("Faceu", LiveZegoSimpleFragmentInitialViewsClosure2x1(this@LiveZegoSimpleFragment))
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun notifyNormalToPKingLive(data: PKStartBean, byOneMore: Boolean? = null) {
        pkInfoCheckTask?.dispose()
        logger.i("notifyNormalToPKingLive zegoRoomState $zegoRoomState byOneMore $byOneMore $data")
        // The broadcaster plays the opponent muted, since mute true passes false as the last
        // argument, while a viewer plays it with sound. Nothing is played unless the Zego room is
        // connected and the opponent's room number and member id are both known.
        fun playPKOtherStream(mute: Boolean) {
            if (zegoRoomState == ZegoRoomState.CONNECTED && data.roomNo != null && data.memberId != null) {
                ZegoLiveManager.get().startPlayingStream(data.roomNo!!, data.memberId!!.toString(), view?.findViewById(R.id.otherPKRender), !mute)
            }
        }
        if (byOneMore != true && zegoRoomState == ZegoRoomState.CONNECTED) {
            if (selfRole == 1) {
                ZegoLiveManager.get().startPublishingStream(roomNo, roomOwnerId.toString(), false)
                playPKOtherStream(true)
            } else if (selfRole == 2) {
                playPKOtherStream(false)
            }
        }

        // Gives the self render the layout params of the selfOwnerPKRender placeholder, so it
        // takes the PK position.
        view?.findViewById<TextureView>(R.id.realSelfRender)?.layoutParams = view?.findViewById<View>(R.id.selfOwnerPKRender)?.layoutParams as ConstraintLayout.LayoutParams

        logger.i("playPkStartAnimation")
        view?.findViewById<TextureView>(R.id.otherPKRender)?.setVisibility(View.VISIBLE)
        view?.findViewById<ConstraintLayout>(R.id.pkDetail)?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(R.id.pkBackground)?.setVisibility(View.VISIBLE)
        // Each PK-only view starts transparent and fades in over 300 ms.
        pkingAnimationViews.forEach {
            it?.alpha = 0f
            it?.animate()?.alpha(1f)?.setDuration(300L)?.start()
        }
        view?.findViewById<TextView>(R.id.nicknameOther)?.text = data.nickName
        view?.findViewById<ImageView>(R.id.avatarOther)?.apply {
            this.loadThumbnails(
                url = data.profilePicture,
                width = 22.dpToPx(),
                transformation = Injections.transformCropCircle
            )
        }
        view?.findViewById<ImageView>(R.id.otherPKAvatar)?.setVisibility(View.VISIBLE)
        // The size comes from the screen width. On a 1080-pixel-wide screen this requests 540 by
        // 750 pixels, from 1080 / 2 and 1080 / 360 × 250.
        view?.findViewById<ImageView>(R.id.otherPKAvatar)?.loadThumbnails(
            url = data.profilePicture,
            width = getScreenWidth() / 2,
            height = (getScreenWidth() / 360.0f * 250).toInt()
        )
        // Missing seat lists are shown as empty lists.
        view?.findViewById<LivePkSeatView>(R.id.pkSeats)?.set(data.selfSeatList ?: listOf(), data.otherSeatList ?: listOf())
        view?.findViewById<LivePkSeatView>(R.id.pkSeats)?.anim()
        view?.findViewById<LivePkStartView>(R.id.pkStartView)?.set(roomInfo?.broadcaster(), data)
        view?.findViewById<LivePkStartView>(R.id.pkStartView)?.anim()
        // For a new round, the previous round's result, coins and countdown are wiped before the
        // new data is drawn. This also nulls pkInfo, which the observer sets again right after
        // this method returns.
        if (byOneMore == true) {
            clearPKUIInfo()
        }


        // Results and income are drawn from data first. Then the 10-second gift poll, the 1-second
        // countdown and the 5-second IM reminder start, each replacing any earlier instance.
        notifyPKResultAndGiftIncome(data)
        startPKGiftRefreshTask()
        startPKCountdownTask(data)
        startPKStartedRemindIMTask()
    }

    /**
     * Reverses notifyNormalToPKingLive: it stops the opponent's stream, lets the broadcaster
     * publish with the non-PK flag and announce the end over IM, moves the self render back, hides
     * the PK views, disposes every PK task and clears PK state.
     */
    private fun notifyPKingToNormalLive(data: PKStartBean) {
        logger.i("notifyPKingToNormalLive [roomState:$roomState] lastPkInfo $data")

        // The opponent's stream is stopped only when both its room number and member id are known.
        if (data.roomNo != null && data.memberId != null) {
            ZegoLiveManager.get().stopPlayingStream(data.roomNo!!, data.memberId!!.toString())
        }
        if (selfRole == 1) {
            if (zegoRoomState == ZegoRoomState.CONNECTED) {
                ZegoLiveManager.get().startPublishingStream(roomNo, roomOwnerId.toString(), true)
            }
            // Sent by the broadcaster even when the Zego room is not connected.
            IMSender.sendPkClosed(roomNo)
        }
        // Restores the normal placement by copying the selfOwnerRender placeholder's layout
        // params.
        view?.findViewById<TextureView>(R.id.realSelfRender)?.layoutParams = view?.findViewById<View>(R.id.selfOwnerRender)?.layoutParams as ConstraintLayout.LayoutParams
        pkingAnimationViews.forEach {
            it?.alpha = 1f
            it?.animate()?.alpha(0f)?.setDuration(300L)?.start()
        }
        view?.findViewById<LivePkSeatView>(R.id.pkSeats)?.reset()
        view?.findViewById<LivePkStartView>(R.id.pkStartView)?.reset()
        view?.findViewById<ImageView>(R.id.otherPKAvatar)?.setImageResource(R.color.transparent)
        view?.findViewById<ImageView>(R.id.otherPKAvatar)?.setVisibility(View.GONE)
        view?.findViewById<TextureView>(R.id.otherPKRender)?.setVisibility(View.GONE)
        view?.findViewById<ConstraintLayout>(R.id.pkDetail)?.setVisibility(View.GONE)
        view?.findViewById<View>(R.id.pkBackground)?.setVisibility(View.GONE)
        pkInfoCheckTask?.dispose()
        pkCountdownTask?.dispose()
        pkGiftRefreshTask?.dispose()
        pkStartedRemindTask?.dispose()

        clearPKUIInfo()
    }

    /**
     * livePkResult is nulled before the call to notifyPKResultAndGiftIncome(null). The latch
     * therefore does not block that call, and it hides all three result images.
     */
    private fun clearPKUIInfo() {
        logger.i("clearPKUIInfo")
        pkInfo = null
        livePkResult = null
        lastPKTotalCoins = 0f
        lastPKCoins = 0f
        view?.findViewById<LinearLayout>(R.id.punishment)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.countdown)?.visibility = View.GONE
        notifyPKResultAndGiftIncome(null)
        view?.findViewById<LivePkProgressView>(R.id.progress)?.updateProgress(0, 0)
        view?.findViewById<TextView>(R.id.ourValue)?.text = ""
        view?.findViewById<TextView>(R.id.otherValue)?.text = ""

        // Both close events are posted on every clear, including the byOneMore path.
        postEvent(CloseOneMoreEvent())
        postEvent(CloseOneMoreReplyEvent())

    }

    /**
     * Besides removing listeners and tasks, this drops this room's PK info from the shared view
     * model and stops the opponent's stream if pkInfo still names one.
     */
    private fun release() {
        logger.i("release")
        RongIMManager.unregisterChannelListener(imHandler)
        ZegoLiveManager.get().unregisterListener(zegoHandler)
        pkCountdownTask?.dispose()
        pkGiftRefreshTask?.dispose()
        pkInfoCheckTask?.dispose()
        pkStartedRemindTask?.dispose()
        view?.findViewById<TextureView>(R.id.otherPKRender)?.setOnClickListener(null)
        pkingAnimationViews.forEach {
            it?.animate()?.cancel()
        }
        pkViewModel.removePKInfo(roomNo)
        if (pkInfo?.roomNo != null && pkInfo?.memberId != null) {
            ZegoLiveManager.get().stopPlayingStream(pkInfo?.roomNo!!, pkInfo?.memberId!!.toString())
        }
    }

    /**
     * Handles IM messages only while this page has focus, since it is registered and removed
     * together with the Zego handler.
     */
    private val imHandler = object : IMReceiveMessageListenerAdapter() {
        override fun onPkStarted(data: IMRespDataInfo) {
            // A PK-start message from this room's broadcaster triggers a PK info request in two
            // cases: when no PK is running, or when the pk_id differs from the current pkId
            // compared as strings (for example 7 against "8").
            if (data.user?.id == roomOwnerId) {
                if (pkInfo?.pking != true) {
                    pkViewModel.reqLivePKInfo(roomNo, roomOwnerId, true)
                } else if (pkInfo?.pkId?.toString() != data.extras?.get("pk_id")) {
                    pkViewModel.reqLivePKInfo(roomNo, roomOwnerId, true)
                }
            }
        }

        override fun onPKGift(data: IMRespDataInfo) {
            val gift = data.user?.let {
                PKingGiftInfoBean.from(
                    it
                )
            }
            if (gift == null) {
                return
            }
            // A gift is accepted when it belongs to this room or to the current opponent's room.
            // For example, with roomNo 100 and opponent 200, a gift for room 300 is dropped.
            // Accepted gifts are handled on the main thread.
            if (gift.roomNo != roomNo && gift.roomNo != pkInfo?.roomNo) {
                return
            }
            runOnUIThread(LiveZegoSimpleFragmentImHandlerOnPKGiftClosure1x1(this@LiveZegoSimpleFragment, gift))
        }

        override fun onPKClosed(data: IMRespDataInfo) {
            // Only viewers act on the broadcaster's close message; role 1 ignores it.
            if (data.user?.id == roomOwnerId && selfRole == 2) {
                pkViewModel.updatePKStateChangeToClose(roomNo, roomOwnerId)
            }
        }

        override fun onPeerPKInvite() {
            // Only the broadcaster handles incoming invites and accepted invites.
            if (selfRole == 1) {
                pkViewModel.receivedPKInviteIM()
            }
        }

        override fun onPeerPKInviteAccept() {
            if (selfRole == 1) {
                pkViewModel.reqMatchedLivePKInfoByInviteAccepted(
                    this@LiveZegoSimpleFragment,
                    roomNo,
                    roomOwnerId,
                    LiveZegoSimpleFragmentImHandlerOnPeerPKInviteAcceptClosure1x1
                )
            }
        }

        override fun onPeerMessage(data: IMRespDataInfo) {
            // Peer actions come under the "action" key in extras. The one-more invite, refusal and
            // acceptance are handled on the main thread, a close updates PK state directly, and
            // any other action is ignored.
            data.extras?.let { extras ->
                when (extras["action"]) {
                    "action_pk_one_more_invite" -> {
                        runOnUIThread(LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x1(this@LiveZegoSimpleFragment, data))
                    }
                    "action_pk_one_more_invite_refuse" -> {
                        runOnUIThread(LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x2(this@LiveZegoSimpleFragment))
                    }
                    "action_pk_one_more_invite_accepted" -> {
                        runOnUIThread(LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x3(this@LiveZegoSimpleFragment))
                    }
                    "action_pk_closed" -> {
                        logger.i("onPeerMessage ACTION_PK_CLOSED")
                        pkViewModel.updatePKStateChangeToClose(roomNo, roomOwnerId)
                    }
                }
            }
        }
    }

    /**
     * Polls PK info every period seconds after initialDelay. For example, (2, 2) requests at 2, 4
     * and 6 seconds, until notifyNormalToPKingLive or another start disposes the task.
     */
    private fun startPKInfoCheckTask(initialDelay: Long, period: Long) {
        logger.i("startPKInfoCheckTask[$initialDelay][$period] ${pkInfoCheckTask?.isDisposed}")
        pkInfoCheckTask?.dispose()
        pkInfoCheckTask = Observable.interval(initialDelay, period, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                pkViewModel.reqLivePKInfo(roomNo, roomOwnerId, true)
            }.subscribe()
    }

    private fun startPKGiftRefreshTask() {
        logger.i("startPKGiftRefreshTask ${pkGiftRefreshTask?.isDisposed}")
        // Only the broadcaster polls during a PK, every 10 seconds starting 10 seconds in. Viewers
        // get income updates from the other paths, such as onPKGift.
        if (selfRole == 1) {
            pkGiftRefreshTask?.dispose()
            pkGiftRefreshTask = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    pkViewModel.reqLivePKInfo(roomNo, roomOwnerId, true)
                }.subscribe()
        }
    }

    private fun startPKCountdownTask(data: PKStartBean) {
        logger.i("startPKGiftRefreshTask")
        // Draws the countdown at once, because the interval's first tick comes only after one
        // second.
        notifyPKCountdownTime(data)
        pkCountdownTask?.dispose()
        pkCountdownTask = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                notifyPKCountdownTime(data)
                // While data.pking is false and the latched result is still 0, every tick requests
                // PK info again until a decided result is latched.
                if (!data.pking) {
                    if (livePkResult != null && livePkResult == 0) {
                        logger.i("tryRequestPKResultInfo pking ${data.pking} punishing ${data.punishing} livePkResult $livePkResult")
                        pkViewModel.reqLivePKInfo(roomNo, roomOwnerId, true)
                    }
                }
            }.subscribe()
    }

    private fun startPKStartedRemindIMTask() {
        logger.i("startPKStartedRemindIMTask")
        pkStartedRemindTask?.dispose()
        pkStartedRemindTask = Observable.interval(5, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                // Ticks 0 to 3, at 5, 10, 15 and 20 seconds, each send a PK-started IM with the
                // pkId current at that moment. Tick 4, at 25 seconds, disposes the task, so four
                // messages go out.
                if (it > 3) {
                    pkStartedRemindTask?.dispose()
                } else {
                    IMSender.sendPkStarted(roomNo, pkInfo?.pkId)
                }
            }.subscribe()
    }

    private fun tryToastPKDisconnected(data: PKStartBean) {
        // countdown is the number of milliseconds left until the match expires, clamped at 0; a
        // null expiry also gives 0. The toast condition reads the pkInfo field, not data: status 1
        // or 2, or status 0 with time still left.
        val countdown = max(0, ((data.matchExpireTime()) ?: 0L) - System.currentTimeMillis())
        if ((pkInfo?.pkStatus == 1 || pkInfo?.pkStatus == 2) || (pkInfo?.pkStatus == 0 && countdown > 0)) {
            showToast(R.string.pk_has_disconnected)
        }
    }

    private fun tryCheckPkInfoWhenOpenRoom(it: LiveItemBean?) {
        // Returns without setting initialRequest when details or isInPk are missing, so a later
        // update can try again.
        val isInPk = it?.isInPk ?: return
        logger.i("tryCheckPkInfoWhenOpenRoom roomNo ${roomNo} isInPk $isInPk initialRequest $initialRequest")
        if (!initialRequest) {
            initialRequest = true
            // A non-zero isInPk requests PK info. A value of 0 stores a status-3 bean, which the
            // livePKInfo observer handles like a PK that has ended.
            if (isInPk != 0) {
                pkViewModel.reqLivePKInfo(roomNo, roomOwnerId)
            } else {
                pkViewModel.updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
            }
        }
    }

    private fun clickAudienceChangeToOtherPkRoom() {
        // Viewers only. The opponent's room opens when its id, number and member id are all
        // present in pkInfo, with the member id used as room owner.
        if (selfRole == 2) {
            val roomId = pkInfo?.roomId
            val roomNo = pkInfo?.roomNo
            val memberId = pkInfo?.memberId
            if (roomId != null && roomNo != null && memberId != null) {
                val activity = activity ?: return
                ULiveAudienceActivity.start(
                    activity,
                    LiveItemBean(roomId = roomId, roomNo = roomNo, roomOwnerId = memberId, status = 0),
                    4
                )
            }
        }
    }

    /**
     * Three phases are chosen from data. During the PK the countdown to pkEndTime is shown; during
     * punishment, the countdown to punishEndTime. After both, the rematch prompt is offered and
     * the countdown task stops itself.
     */
    private fun notifyPKCountdownTime(data: PKStartBean) {
        if (data.pking) {
            view?.findViewById<LinearLayout>(R.id.punishment)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.countdown)?.visibility = View.VISIBLE
            val countdownRemainTime = data.pkEndTime() - System.currentTimeMillis()
            view?.findViewById<TextView>(R.id.countdown)?.text = TimeUtils.convertCountdown(countdownRemainTime)
        } else if (data.punishing) {
            view?.findViewById<LinearLayout>(R.id.punishment)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.countdown)?.visibility = View.GONE
            val countdownRemainTime = data.punishEndTime() - System.currentTimeMillis()
            view?.findViewById<TextView>(R.id.punishmentText)?.text = TimeUtils.convertCountdown(countdownRemainTime)
        } else {
            showOneMoreDialog(data)
            view?.findViewById<LinearLayout>(R.id.punishment)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.countdown)?.visibility = View.GONE
            pkCountdownTask?.dispose()
        }
    }

    private fun notifyPKResultAndGiftIncome(pkResultBeen: PKStartBean?) {
        // This is the result latch. While livePkResult is not 1, 2 or 3, it takes the bean's isWin
        // and the images follow it: 1 shows win left and loss right, 2 shows the reverse, 3 shows
        // the draw image, and anything else hides all three.
        if (livePkResult != 3 && livePkResult != 1 && livePkResult != 2) {
            logger.i("notifyPKResultAndGiftIncome setPKResult ${pkResultBeen?.isWin}")
            livePkResult = pkResultBeen?.isWin
            livePkResult.let {
                when (it) {
                    3 -> {
                        view?.findViewById<ImageView>(R.id.resultDraw)?.setVisibility(View.VISIBLE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setVisibility(View.GONE)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setVisibility(View.GONE)
                    }
                    1 -> {
                        view?.findViewById<ImageView>(R.id.resultDraw)?.setVisibility(View.GONE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setVisibility(View.VISIBLE)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setVisibility(View.VISIBLE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setImageResource(R.mipmap.img_live_pk_win)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setImageResource(R.mipmap.img_live_pk_lost)
                    }
                    2 -> {
                        view?.findViewById<ImageView>(R.id.resultDraw)?.setVisibility(View.GONE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setVisibility(View.VISIBLE)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setVisibility(View.VISIBLE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setImageResource(R.mipmap.img_live_pk_lost)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setImageResource(R.mipmap.img_live_pk_win)
                    }
                    else -> {
                        view?.findViewById<ImageView>(R.id.resultDraw)?.setVisibility(View.GONE)
                        view?.findViewById<ImageView>(R.id.resultLeft)?.setVisibility(View.GONE)
                        view?.findViewById<ImageView>(R.id.resultRight)?.setVisibility(View.GONE)
                    }
                }
            }

            // Applying a bean resets the coin floors and redraws income without a crit animation.
            pkResultBeen?.apply {
                lastPKTotalCoins = 0f
                lastPKCoins = 0f
                // roomNo is qualified so that the fragment's room number, not the bean's roomNo,
                // is passed as the owner of pkIncome.
                notifyPKIncomeChanged(this@LiveZegoSimpleFragment.roomNo, pkIncome, totalPkIncome, false)
            }
        }
    }

    /**
     * roomId names the room that earned selfIncome. Take this page's roomNo as 100: the call (200,
     * 30, 80, false) gives isSelf false and income 50, and with floors at 0 the display shows 50
     * against 30, after which the floors become 50 and 80. A later call (100, 40, 70) still shows
     * 50 and 30 because of the floors.
     */
    internal fun notifyPKIncomeChanged(roomId: Int, selfIncome: Float, totalPkIncome: Float, isCrit: Boolean) {
        view?.findViewById<View>(R.id.progress)?.let {
            val isSelf = this.roomNo == roomId
            val income = if (isSelf) selfIncome else max(0f, totalPkIncome - selfIncome)
            // Never let the displayed values drop below what was shown before
            val total = max(totalPkIncome, lastPKTotalCoins)
            val self = max(income, lastPKCoins)
            val other = max(0f, total - self)
            logger.i("notifyPKIncomeChanged self[$isSelf]fixedSelfIncome[$self]fixedOtherIncome[$other] $roomId $selfIncome $totalPkIncome $isCrit")
            // The progress bar takes this side's value and the total, both truncated to whole
            // coins.
            view?.findViewById<LivePkProgressView>(R.id.progress)?.updateProgress(self.toInt(), total.toInt())
            view?.findViewById<TextView>(R.id.ourValue)?.text = self.toInt().toString()
            view?.findViewById<TextView>(R.id.otherValue)?.text = other.toInt().toString()
            lastPKCoins = self
            lastPKTotalCoins = total

            // The crit label goes on the left when the income belonged to this room, and on the
            // right otherwise.
            if (isCrit) {
                notifyPlayPKCritAnimation(isSelf)
            }
        }
    }

    private fun notifyPlayPKCritAnimation(left: Boolean) {
        // The crit mark is a label of its own, laid over the side that took the crit for two seconds.
        val critView = TextView(context ?: return).apply { text = "魅力暴击"; gravity = Gravity.CENTER; setTextColor(getColor("#FFFFFF")) }
        // A left label is inserted at index 0, under any existing children, while a right label is
        // appended. Each one is removed after 2000 ms by a timer bound to the fragment lifecycle.
        if (left) {
            view?.findViewById<FrameLayout>(R.id.animationLeft)?.addView(critView, 0)
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    view?.findViewById<FrameLayout>(R.id.animationLeft)?.removeView(critView)
                }.subscribe().bindLifecycle(this)
        } else {
            view?.findViewById<FrameLayout>(R.id.animationRight)?.addView(critView)
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    view?.findViewById<FrameLayout>(R.id.animationRight)?.removeView(critView)
                }.subscribe().bindLifecycle(this)
        }
    }

    private fun notifyHideInitViewsAfter5Sec() {
        // Broadcaster only: shows the start-up views, then hides them again 6 seconds later on a
        // timer bound to the lifecycle.
        if (selfRole == 1) {
            cameraInitViews.forEach { it?.setVisibility(View.VISIBLE) }
            Observable.timer(6, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    logger.i("${toString()} hideInitViewsAfter5Sec onNext")
                    cameraInitViews.forEach { it?.setVisibility(View.GONE) }
                }.subscribe().bindLifecycle(this)
        }
    }

    private fun notifyNetworkBadLoading(streams: Map<String, StreamState>) {
        val broadcasterStreamId = ZegoStreamIdProcessor.provide(roomNo, roomOwnerId.toString())
        // A stream missing from the map counts as NORMAL. Stream ids are built from a room number
        // and a member id.
        val broadcasterStreamReady = streams[broadcasterStreamId] ?: StreamState.NORMAL
        // During a PK, each side has its own spinner. Otherwise only the single spinner follows
        // the broadcaster's stream.
        if (isPKing) {
            view?.findViewById<ProgressBar>(R.id.simpleLoading)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.selfPKLoading)?.visibility = if (broadcasterStreamReady != StreamState.NORMAL) View.VISIBLE else View.GONE
            val otherStreamId = ZegoStreamIdProcessor.provide(pkInfo?.roomNo ?: 0, pkInfo?.memberId.toString())
            val otherStreamReady = streams[otherStreamId] ?: StreamState.NORMAL
            view?.findViewById<ProgressBar>(R.id.otherPKLoading)?.visibility = if (otherStreamReady != StreamState.NORMAL) View.VISIBLE else View.GONE
            logger.i("notifyNetworkBadLoading onPlayerMediaEvent PKing [broadcaster($broadcasterStreamId):${broadcasterStreamReady == StreamState.NORMAL}][other($otherStreamId):${otherStreamReady == StreamState.NORMAL}]")
        } else {
            view?.findViewById<ProgressBar>(R.id.simpleLoading)?.visibility = if (broadcasterStreamReady != StreamState.NORMAL) View.VISIBLE else View.GONE
            view?.findViewById<ProgressBar>(R.id.selfPKLoading)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.otherPKLoading)?.visibility = View.GONE
            logger.i("notifyNetworkBadLoading onPlayerMediaEvent simple [broadcaster($broadcasterStreamId):${broadcasterStreamReady == StreamState.NORMAL}]")
        }
    }

    private fun showOneMoreDialog(data: PKStartBean) {
        logger.i("showOneMoreDialog pkMemberId ${data.memberId} $data")
        // Only the broadcaster is offered a rematch, and only when the opponent's member id is
        // known.
        if (selfRole == 1 && data.memberId != null) {
            showPKOneMoreDialog(data.memberId!!)
        }
    }

    private fun showPKOneMoreDialog(otherPkMemberId: Int) {
        logger.i("showPKOneMoreDialog otherPkMemberId $otherPkMemberId")
        LivePKOneMoreDialog.Builder(
            context ?: return
        )
            .setMessage("再来一局")
            .setPositiveButton("邀请") { dialog, which ->
                IMSender.sendPeerPKOneMoreInvite(otherPkMemberId)
                // After inviting, PK info is polled every 10 seconds so that a new round shows up
                // through livePKInfo. The decline button's handler is empty.
                startPKInfoCheckTask(10, 10)
            }
            .setNegativeButton("下次") { dialog, which -> }
            .show()
    }

    internal fun showPKOneMoreReplyDialog(pkOtherUserId: Int, pkOtherNickname: String?) {
        logger.i("showPKOneMoreReplyDialog pkOtherUserId $pkOtherUserId pkOtherNickname $pkOtherNickname")
        val ctx = context ?: return
        // Posts CloseOneMoreEvent before asking. Accepting asks the view model to reset the PK
        // with the opponent, and refusing sends a refusal IM to that opponent.
        postEvent(CloseOneMoreEvent())
        LivePKOneMoreReplyDialog.Builder(ctx)
            .setMessage("${pkOtherNickname}邀请你再来一局")
            .setPositiveButton("同意") { dialog, which ->
                pkViewModel.requestPKReset(this@LiveZegoSimpleFragment, ctx, roomNo, roomOwnerId, pkOtherUserId)
            }
            .setNegativeButton("下次吧") { dialog, which ->
                IMSender.sendPeerPKOneMoreInviteRefuse(pkOtherUserId)
            }
            .show()
    }

    internal fun showPKOneMoreNextTimeDialog() {
        logger.i("showPKOneMoreNextTimeDialog")
        val ctx = context ?: return
        // An acknowledgement dialog; its button's handler is empty.
        LiveAlertDialog.Builder(ctx)
            .setMessage("对方表示下次再约")
            .setPositiveButton("了解") { dialog, which -> }
            .show()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FaceuLoadCompleteEvent) {
        DebugLog.d("下载 美颜下载完成，执行UI Loading逻辑")
        // Runs on the main thread while the fragment is resumed. It hides the faceuLoading
        // spinner, starts the preview into realSelfRender, and for the broadcaster hides the
        // start-up views after 6 seconds.
        view?.findViewById<ProgressBar>(R.id.faceuLoading)?.visibility = View.GONE
        log("startPreview FaceuLoadCompleteEvent ZegoSimpleFragment onViewCreated")
        ZegoLiveManager.get().startPreview(view?.findViewById(R.id.realSelfRender)!!)
        if (selfRole == 1) {
            Observable.timer(6, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    logger.i("${toString()} hideInitViewsAfter5Sec onNext")
                    cameraInitViews.forEach { it?.setVisibility(View.GONE) }
                }.subscribe().bindLifecycle(this)
        }
    }

}
