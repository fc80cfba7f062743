/*
 * Shows one linked participant inside a live room and drives the Zego engine for that
 * participant's stream. initial must run first with the view model and room ids. set then tears
 * down any previous link through release and either previews and publishes the local camera, when
 * the current user is the linker, or plays the linker's stream otherwise. update and the menu
 * buttons switch between voice and video mode by muting video and swapping the renderer for avatar
 * images, while updateLoadingState toggles a spinner from stream states the caller supplies.
 * release, reached from set, the hang-up dialog or detaching, clears listeners and the menu timer,
 * asks the view model to close the link, stops publishing or playing, and clears
 * currentLinkingInfo, the state most branches read.
 */
package com.rendalia.tianmi.main.see.video.links

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.basic.zego.ZegoStreamIdProcessor
import com.rendalia.tianmi.main.see.video.rooms.StreamState
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.entity.ZegoVideoConfig

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LiveZegoLinkMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val logger by lazy { Logger(javaClass.simpleName) }

    private var viewModel: LiveLinkMic3ViewModel? = null
    /**
     * Each nullable room value is set only by initial; its non-null getter reads -2 until then, so
     * isInitialized is what tells real values apart.
     */
    private var _roomNo: Int? = null
    private val roomNo: Int get() = _roomNo ?: -2
    private var _roomId: Int? = null
    private val roomId: Int get() = _roomId ?: -2
    private var _roomOwnerId: Int? = null
    private val roomOwnerId: Int get() = _roomOwnerId ?: -2

    /**
     * Mirrors the last mode passed to notifyLinkModeChanged so notifyMenuChanged can pick the
     * voice or camera toggle; release resets it to false.
     */
    private var voiceMode = false

    /**
     * The link shown now. selfIsLinker and the playing branches compare against it, so it must be
     * set before those checks and cleared only after them.
     */
    private var currentLinkingInfo: ConnectRoomListBean? = null
    private val selfIsLinker get() = self().id == currentLinkingInfo?.joinMemberId
    private val selfIsStreamer get() = self().id == _roomOwnerId

    /**
     * Both voice-mode images, shown together in voice mode and hidden together in video mode.
     */
    private val layVoices by lazy {
        arrayOf(findViewById<ImageView>(R.id.voiceBackground), findViewById<ImageView>(R.id.voiceAvatar))
    }
    private var animConnect: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_zego_link_mic, this)
    }

    /**
     * Must precede set, pause, resume and the view-model requests, all of which return early or
     * skip their request while isInitialized is false.
     */
    fun initial(micViewModel: LiveLinkMic3ViewModel, roomNo: Int, roomId: Int, roomOwnerId: Int) {
        logger.i("$this initial")
        viewModel = micViewModel
        _roomNo = roomNo
        _roomId = roomId
        _roomOwnerId = roomOwnerId
    }

    fun set(linkingInfo: ConnectRoomListBean) {
        logger.i("$this set $linkingInfo")
        // Runs before the initialized check, so any earlier link is torn down even when set then
        // returns; if one was current, release also sends its close request when self is the owner
        // or that linker.
        release()

        if (!isInitialized()) {
            return
        }

        // The member id doubles as the stream id; a null id leaves the view cleared with no
        // listeners attached.
        val streamId = linkingInfo.joinMemberId?.toString() ?: return
        setListener()

        // Assigned before the renderer and role checks because selfIsLinker reads this field;
        // assigning it later would send the linker down the playing branch.
        currentLinkingInfo = linkingInfo
        logger.i("$this set [selfIsLinker $selfIsLinker] [selfIsStreamer $selfIsStreamer] [linkRender ${findViewById<FrameLayout>(R.id.linkRender)}] $linkingInfo")
        // release always nulls the renderer, so after the release call above a fresh TextureView
        // is created and added for each set.
        if (realRendererView == null) {
            realRendererView = TextureView(context)
            findViewById<FrameLayout>(R.id.linkRender).addView(realRendererView)
        }
        if (selfIsLinker) {
            log("startPreview ZegoLinkMicView onViewCreated")
            // The linker previews locally and publishes to the RTC server at the 180P preset, not
            // through the CDN.
            ZegoLiveManager.get().startPreview(realRendererView!!)
            ZegoLiveManager.get().startPublishingStream(
                roomNo,
                streamId,
                directToCDN = false,
                videoConfig = ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_180P)
            )

            // Unmutes publish audio and video now that currentLinkingInfo has an id, undoing any
            // earlier pause.
            trySelfLinkerResume()
        } else {
            logger.i("$this set show other user renderer ${linkingInfo.joinMemberId}")
            // The streamer and any other viewer alike play the linker's stream from the RTC
            // server (not the CDN) into this view.
            ZegoLiveManager.get().startPlayingStream(roomNo, streamId, realRendererView!!, fromCDN = false)
        }

        findViewById<FrameLayout>(R.id.linkRender).visibility = View.VISIBLE
        // A joinType of 1 selects voice mode; any other value, null included, selects video mode.
        notifyLinkModeChanged(linkingInfo.joinType == 1)
        findViewById<TextView>(R.id.memberId).apply {
            // Falls back to "ID:" plus the member id when the nickname is null or empty, e.g.
            // member 42 with no nickname shows "ID:42".
            text = with(linkingInfo.joinMemberNickName) {
                if (isNullOrEmpty()) "ID:${linkingInfo.joinMemberId}" else this
            }
        }
        findViewById<TextView>(R.id.memberId).visibility = View.VISIBLE
        // The connecting avatar and the blurred voice background share a 117 by 159 dp thumbnail;
        // the voice avatar uses a 50 dp circle crop.
        findViewById<ImageView>(R.id.avatarConnecting).load(
            ImageCached.thumbnail(linkingInfo.joinMemberProfilePicture, dpToPx(117), dpToPx(159))
        )
        findViewById<ImageView>(R.id.avatarConnecting).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.voiceBackground).load(
            ImageCached.thumbnail(linkingInfo.joinMemberProfilePicture, dpToPx(117), dpToPx(159)),
            transformation = Injections.transformBlur6
        )
        findViewById<ImageView>(R.id.voiceAvatar).load(
            ImageCached.thumbnail(linkingInfo.joinMemberProfilePicture, dpToPx(50)),
            transformation = Injections.transformCropCircle
        )
        findViewById<View>(R.id.border).visibility = View.VISIBLE
        notifyMenuChanged()
    }

    fun update(linkingInfo: ConnectRoomListBean) {
        logger.i("$this update [selfIsLinker $selfIsLinker] [selfIsStreamer $selfIsStreamer] [linkRender ${findViewById<FrameLayout>(R.id.linkRender)}] $linkingInfo")
        // Ignores updates for any member other than the one shown; for a match only joinType is
        // copied, so the stored bean keeps its other fields.
        if (linkingInfo.joinMemberId != currentLinkingInfo?.joinMemberId) return
        currentLinkingInfo?.joinType = linkingInfo.joinType
        notifyLinkModeChanged(linkingInfo.joinType == 1)
    }

    fun updateLoadingState(streams: Map<String, StreamState>) {
        // Builds the same processed stream id the caller keys its map by; a missing entry counts
        // as NORMAL.
        val streamId: String = ZegoStreamIdProcessor.provide(roomNo, currentLinkingInfo?.joinMemberId.toString())
        val state = streams[streamId] ?: StreamState.NORMAL
        // Only NORMAL hides the spinner; every other state shows it. In voice mode its alpha is 0,
        // so it stays invisible even when VISIBLE.
        findViewById<ProgressBar>(R.id.linkLoading).visibility = when (state) {
            StreamState.NORMAL -> View.GONE
            else -> View.VISIBLE
        }
        logger.i("notifyNetworkBadLoading onPlayerMediaEvent linking [linker($streamId):${state}]")
    }

    /**
     * Mutes only video, never audio: the linker mutes its own published video, anyone else mutes
     * video of the played linker stream, so the engine stops sending or decoding frames while the
     * voice images cover the slot.
     */
    private fun notifyLinkModeChanged(voiceMode: Boolean) {
        logger.i("$this notifyLinkModeChanged")
        this.voiceMode = voiceMode

        if (voiceMode) {
            if (selfIsLinker) {
                ZegoLiveManager.get().mutePublishStreamVideo(true)
            } else {
                currentLinkingInfo?.joinMemberId?.also {
                    ZegoLiveManager.get().mutePlayStreamVideo(roomNo, it.toString(), true)
                }
            }
            layVoices.forEach { it?.visibility = View.VISIBLE }
            findViewById<FrameLayout>(R.id.linkRender)?.visibility = View.GONE
            findViewById<ProgressBar>(R.id.linkLoading).alpha = 0f
        } else {
            if (selfIsLinker) {
                ZegoLiveManager.get().mutePublishStreamVideo(false)
            } else {
                currentLinkingInfo?.joinMemberId?.also {
                    ZegoLiveManager.get().mutePlayStreamVideo(roomNo, it.toString(), false)
                }
            }
            layVoices.forEach { it?.visibility = View.GONE }
            findViewById<FrameLayout>(R.id.linkRender)?.visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.linkLoading).alpha = 1f
        }

        notifyMenuChanged()
    }

    private fun notifyMenuChanged() {
        logger.i("$this notifyMenuChanged")
        // The owner gets only the close button. Others get close plus the toggle to the other
        // mode, and switch camera only in video mode; e.g. a non-owner in video mode sees close,
        // to voice and switch camera.
        if (roomOwnerId == self().id) {
            findViewById<ImageView>(R.id.menuClose).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.menuToVoice).visibility = View.GONE
            findViewById<ImageView>(R.id.menuToCamera).visibility = View.GONE
            findViewById<ImageView>(R.id.menuSwitchCamera).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.menuClose).visibility = View.VISIBLE
            if (voiceMode) {
                findViewById<ImageView>(R.id.menuToVoice).visibility = View.GONE
                findViewById<ImageView>(R.id.menuToCamera).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.menuSwitchCamera).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.menuToVoice).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.menuToCamera).visibility = View.GONE
                findViewById<ImageView>(R.id.menuSwitchCamera).visibility = View.VISIBLE
            }
        }
    }

    private var taskHideMenu: Disposable? = null

    /**
     * 显示菜单并且开始隐藏菜单任务
     */
    private fun displayMenus() {
        findViewById<ConstraintLayout>(R.id.menu).visibility = View.VISIBLE

        // Disposing the previous timer means each tap restarts the 5 second countdown instead of
        // an older timer hiding the menu early.
        taskHideMenu?.dispose()
        // The timer runs on the IO scheduler, but the hide runs on the main thread because it
        // touches views.
        taskHideMenu = Observable.timer(5L, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
            }
            .subscribe()
    }

    private var delayResumeTask: Disposable? = null

    /**   连麦者暂停   **/
    fun trySelfLinkerPause() {
        // Does nothing unless initialized, self is the linker and the link has an id; then it
        // mutes both published audio and video without stopping the stream.
        if (!isInitialized()) return
        logger.i("trySelfLinkerPause $roomNo ${currentLinkingInfo?.id}")
        val linkingId = currentLinkingInfo?.id
        if (selfIsLinker && linkingId != null) {
            ZegoLiveManager.get().mutePublishStreamAudio(true)
            ZegoLiveManager.get().mutePublishStreamVideo(true)
        }
    }

    /**   连麦者继续   **/
    fun trySelfLinkerResume() {
        if (!isInitialized()) return
        logger.i("trySelfLinkerResume $selfIsLinker $roomNo ${currentLinkingInfo?.id}")
        val linkingId = currentLinkingInfo?.id
        // Same guards as pause; unmutes both audio and video.
        if (selfIsLinker && linkingId != null) {
            ZegoLiveManager.get().mutePublishStreamAudio(false)
            ZegoLiveManager.get().mutePublishStreamVideo(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logger.i("$this onDetachedFromWindow to release")
        // Leaving the window ends the link the same way a confirmed hang-up does, including the
        // close request and stopping streams.
        release()
    }

    private fun setListener() {
        logger.i("$this setListener")
        this.setOnClickCallback {
            analytics(if (selfIsStreamer) "anchor_broadcast_videochat_window" else "videobroadcast_videochat_window")
            // A tap only opens a hidden menu, and only for the linker or the streamer; other
            // viewers just record the analytics event.
            if (findViewById<ConstraintLayout>(R.id.menu)?.visibility != View.VISIBLE) {
                if (selfIsLinker || selfIsStreamer) {
                    displayMenus()
                }
            }
        }
        // Hides the menu and asks for confirmation; only the positive button calls release, which
        // sends the close request.
        findViewById<ImageView>(R.id.menuClose).setOnClickCallback {
            analytics(if (selfIsStreamer) "anchor_broadcast_videochat_hangup" else "videobroadcast_videochat_hangup")
            findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
            LiveAlertDialog.Builder(it.context)
                .setMessage(getString(R.string.make_sure_close))
                .setPositiveButton(getString(R.string.interrupt)) { _,_ ->
                    analytics(if (selfIsStreamer) "anchor_broadcast_videochat_hangup_confirm" else "videobroadcast_videochat_hangup_confirm")
                    release()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    analytics(if (selfIsStreamer) "anchor_broadcast_videochat_hangup_cancel" else "videobroadcast_videochat_hangup_cancel")
                }
                .show()
        }
        // The UI switches to voice mode before the request, without waiting for the view model's
        // result.
        findViewById<ImageView>(R.id.menuToVoice).setOnClickCallback {
            analytics("videobroadcast_videochat_voice")
            findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
            notifyLinkModeChanged(true)
            if (isInitialized()) {
                viewModel?.reqLinkMicChangeToVoice(roomId, roomNo)
            }
        }
        // Mirror of the voice toggle: restores video locally, then asks the view model to switch
        // the link to video.
        findViewById<ImageView>(R.id.menuToCamera).setOnClickCallback {
            analytics("videobroadcast_videochat_camera")
            findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
            notifyLinkModeChanged(false)
            if (isInitialized()) {
                viewModel?.reqLinkMicChangeToVideo(roomId, roomNo)
            }
        }
        findViewById<ImageView>(R.id.menuSwitchCamera).setOnClickCallback {
            findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
            analytics("SwitchCamera")
            // Only the linker has a local camera to flip; for others the tap only hides the menu
            // and records analytics.
            if (selfIsLinker) {
                ZegoLiveManager.get().switchCamera()
            }
        }
    }

    /**
     * Safe to call repeatedly: every disposable and view lookup is null-checked, and the close
     * request and publish or play stop depend on currentLinkingInfo, which is cleared at the end.
     */
    fun release() {
        logger.i("$this release $currentLinkingInfo")
        // Listeners are cleared first so taps during teardown, or after it, do nothing until set
        // attaches them again.
        setOnClickListener(null)
        findViewById<ImageView>(R.id.menuClose)?.setOnClickListener(null)
        findViewById<ImageView>(R.id.menuToVoice)?.setOnClickListener(null)
        findViewById<ImageView>(R.id.menuToCamera)?.setOnClickListener(null)
        findViewById<ImageView>(R.id.menuSwitchCamera)?.setOnClickListener(null)
        delayResumeTask?.dispose()
        taskHideMenu?.dispose()
        animConnect?.cancel()
        voiceMode = false
        findViewById<FrameLayout>(R.id.linkRender)?.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.menu)?.visibility = View.GONE
        findViewById<TextView>(R.id.memberId)?.visibility = View.GONE
        // Removes the renderer from its container so the next set starts with a new TextureView.
        realRendererView?.also {
            findViewById<FrameLayout>(R.id.linkRender).removeView(it)
            realRendererView = null
        }
        currentLinkingInfo?.also { linkingInfo ->
            logger.i("$this release let linkingInfo $linkingInfo")
            // Swaps in a blurred 50 dp thumbnail before hiding the connecting avatar.
            findViewById<ImageView>(R.id.avatarConnecting)?.load(
                ImageCached.thumbnail(linkingInfo.joinMemberProfilePicture, dpToPx(50)),
                transformation = Injections.transformBlur6
            )
            findViewById<ImageView>(R.id.avatarConnecting)?.visibility = View.GONE
            if (isInitialized()) {
                // The owner closes with type 3 and the linker with type 1; any other viewer sends
                // no request. If the owner id equals the member id, the owner branch wins.
                when (self().id) {
                    // 主播结束连麦
                    roomOwnerId -> {
                        viewModel?.reqCloseLink(roomId, roomNo, linkingInfo.id, 3)
                    }
                    // 观众结束连麦
                    linkingInfo.joinMemberId -> {
                        viewModel?.reqCloseLink(roomId, roomNo, linkingInfo.id, 1)
                    }
                }
            }
        }
        // Runs after currentLinkingInfo has been read for the close request but before it is
        // cleared, because selfIsLinker compares against it; moving the null assignment above this
        // check would leave the local preview and publishing stream (or the played one) running.
        if (selfIsLinker) {
            ZegoLiveManager.get().stopPublishingStream()
            ZegoLiveManager.get().stopPreview()
            // Posted only when this device was the publisher, after its publish and preview stop.
            postEvent(SelfLinkMicStopEvent())
        } else {
            // The streamer and other viewers stop playing the linker's stream that set started.
            currentLinkingInfo?.joinMemberId?.also { ZegoLiveManager.get().stopPlayingStream(roomNo, it.toString()) }
        }
        currentLinkingInfo = null
    }

    /**
     * _roomId is not checked, but initial sets all three values together, so these two stand for
     * all.
     */
    private fun isInitialized() = _roomNo != null && _roomOwnerId != null

    /**
     * Created in set and removed in release; non-null only while a link is shown.
     */
    private var realRendererView: TextureView? = null
}
