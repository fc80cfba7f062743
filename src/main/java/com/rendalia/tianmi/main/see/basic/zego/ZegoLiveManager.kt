/*
 * Wraps one lazily created ZegoExpressEngine behind a process-wide singleton and handles room
 * login and logout, local preview with an optional beauty filter, publishing, playing and muting
 * streams, and speaker and sound-level control. getEngine builds the engine on first use from
 * ZegoConfigsHelper's appId and appKey. joinChannel calls checkEngineIdKey, so a changed id or key
 * tears the engine down and the next getEngine rebuilds it. Engine events reach one
 * ZegoEventDispatcher that callers subscribe to, and joinChannel also adds an internal handler for
 * one room error code. Streams started for playing are recorded in playingStreamIds, so
 * leaveChannel and release can stop them.
 */
package com.rendalia.tianmi.main.see.basic.zego

import android.app.Application
import android.content.Context
import android.view.TextureView

import androidx.lifecycle.LifecycleOwner

import com.rendalia.tianmi.main.see.fu.LiveBeautyFaceDialog
import com.rendalia.tianmi.main.see.fu.LiveBeautyHelper
import com.rendalia.tianmi.main.see.fu.zego.process.VideoFilterByProcess2
import com.rendalia.tianmi.main.t1v1.utils.FaceUnityHelper
import com.rendalia.tianmi.sdk.zego.ZegoEventDispatcher
import com.rendalia.tianmi.sdk.zego.ZegoEventHandler
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.DevHelper
import com.rendalia.tianmi.tools.others.appContext
import com.faceunity.FURenderer

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoLanguage
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig

import java.io.File

import org.json.JSONObject

class ZegoLiveManager {
    companion object {
        private var manager: ZegoLiveManager? = null

        /**
         * Double-checked lazy creation: the unlocked read returns an existing instance, and the
         * second check inside the lock keeps two racing threads from both constructing one.
         */
        fun get(): ZegoLiveManager {
            return manager ?: synchronized(this) {
                manager ?: ZegoLiveManager().also { manager = it }
            }
        }
    }

    internal val logger: Logger by lazy { Logger("ZegoLiveManager") }
    private var ins: ZegoExpressEngine? = null
    /**
     * Built once on first access from ZegoConfigsHelper.zegoLiveConfigs. Encode size is copied
     * from capture size, so a 720x1280 capture is also encoded at 720x1280. Because the value is
     * cached by lazy, later changes to the helper's configs are not picked up.
     */
    private val publishVideoLiveConfig: ZegoVideoConfig by lazy {
        ZegoConfigsHelper.zegoLiveConfigs.run {
            // 设置视频参数, 分辨率、帧率、码率
            val zegoVideoConfig = ZegoVideoConfig()
            zegoVideoConfig.captureWidth = this.zegoCaptureWidth
            zegoVideoConfig.captureHeight = this.zegoCaptureHeight
            zegoVideoConfig.encodeWidth = this.zegoCaptureWidth
            zegoVideoConfig.encodeHeight = this.zegoCaptureHeight
            zegoVideoConfig.bitrate = this.zegoBitrate
            zegoVideoConfig.fps = this.zegoFps
            zegoVideoConfig
        }
    }
    /**
     * The same dispatcher instance is set on every engine that newInstance creates, so listeners
     * registered through it need not register again after a rebuild.
     */
    private val dispatcher: ZegoEventDispatcher by lazy { ZegoEventDispatcher() }
    /**
     * Starts as front; only switchCamera flips it and release sets it back to front.
     */
    private var isFrontCamera: Boolean = true
    /**
     * The room currently logged into. joinChannel uses it to skip a repeat join and to log out of
     * the previous room. leaveChannel uses it to choose which streams to stop, then clears it.
     */
    private var lastJoinedChannelId: String? = null
    // 扬声器是否开启, 默认开启
    private var isBuiltInSpeakerOn: Boolean = true
    /**
     * Recomputed on every access from the app's current user, so each login uses whoever is
     * current then; the id is converted with toString for userID.
     */
    internal val self: ZegoUser
        get() = com.rendalia.tianmi.tools.others.self().run { ZegoUser(this.id.toString(), this.nickName) }
    /**
     * Stream ids started by startPlayingStream, kept without duplicates; stopPlayingStream,
     * leaveChannel and release remove entries after stopping them.
     */
    private val playingStreamIds: MutableList<String> = mutableListOf()

    /**
     * Returns the cached engine, or builds one with newInstance under this instance's lock. Every
     * engine call in this class goes through here, so any of them can trigger creation.
     */
    internal fun getEngine(): ZegoExpressEngine {
        return ins ?: synchronized(this) {
            ins ?: newInstance().apply { ins = this }
        }
    }

    /**
     * Set to null by tokenHandler on the matching room error and by release.
     */
    private var tokens: String? = null

    // 创建 SDK 引擎时使用的 appId 和 appKey
    private var usingAppId: String? = null
    private var usingAppKey: String? = null

    /**
     * The global engine config, including a log directory under the app cache, is applied before
     * createEngine so the new engine starts with it. The appId and appKey used are recorded so
     * checkEngineIdKey can detect a change later.
     */
    private fun newInstance(): ZegoExpressEngine {
        ZegoExpressEngine.setEngineConfig(
            ZegoEngineConfig()
                .apply {
                    this.logConfig = ZegoLogConfig()
                        .apply {
                            this.logPath = "${appContext.cacheDir.absolutePath}${File.separator}zego"
                        }
                }
        )
        val isTestEnv: Boolean = DevHelper.isTestDomain()
        // apply returns the value itself, so appId holds the config value while the block records
        // it in usingAppId.
        val appId = ZegoConfigsHelper.appId.apply { usingAppId = this }
        val appKey = ZegoConfigsHelper.appKey.apply { usingAppKey = this }
        logger.i("init create engine appId $appId ")
        // appId is parsed with toLong, so a non-numeric id throws NumberFormatException here; the
        // test-environment flag comes from DevHelper.isTestDomain.
        val engine: ZegoExpressEngine = ZegoExpressEngine.createEngine(
            appId.toLong(), appKey, isTestEnv, ZegoScenario.LIVE, appContext as Application, null
        ).run {
            // On a null result ZegoConfigsHelper's cache is cleared before the value is returned.
            if (this == null) ZegoConfigsHelper.clearCache()
            return@run this
        }
        // 开启 H264/H265 硬解
        engine.enableHardwareDecoder(true)
        // 开启 H264 硬编
        engine.enableHardwareEncoder(true)
        // 开启开发者级别的提示信息，使用语言为中文
        engine.setDebugVerbose(true, ZegoLanguage.CHINESE)
        // 设置事件的回调通知
        engine.setEventHandler(null)
        // Clearing the handler first and then setting the dispatcher leaves the dispatcher as this
        // engine's only event handler.
        engine.setEventHandler(dispatcher)
        engine.setVideoConfig(publishVideoLiveConfig)
        // 开启自定义视频前处理，用于美颜
        engine.enableCustomVideoProcessing(
            true, ZegoCustomVideoProcessConfig()
                .also { it.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D }
        )
        logger.i("init create engine $engine")
        return engine
    }

    /**
     * id\key改变的话,重建引擎
     */
    private fun checkEngineIdKey() {
        // Both the current id and the current key must equal the recorded ones to keep the engine.
        // Before any engine exists usingAppId is null, so a non-null id takes the replace branch,
        // which then only nulls ins.
        val appId = ZegoConfigsHelper.appId
        val appKey = ZegoConfigsHelper.appKey
        logger.i("checkEngineIdKey appId $appId usingAppId $usingAppId")
        if (appId == usingAppId && appKey == usingAppKey) {
            logger.i("checkEngineIdKey just go on")
            return
        }
        logger.i("checkEngineIdKey replace new engine")
        // release() runs leaveChannel() and clears the stream list and token; the engine is then
        // destroyed and ins nulled, so the next getEngine() builds a new engine with the new appId
        // and appKey.
        if (ins != null) {
            release()
            ZegoExpressEngine.destroyEngine(null)
        }
        ins = null
    }

    fun unregisterListener(listener: ZegoEventHandler) {
        dispatcher.unregisterListener(listener)
    }

    fun registerListener(listener: ZegoEventHandler) {
        dispatcher.registerListener(listener)
    }

    /**
     * 获取(必要时创建)engine, 并取消推流的音视频静音
     */
    fun initialize() {
        // getEngine is called inside the log string, so this log line is also what creates the
        // engine.
        logger.i("init ${getEngine()}")
        mutePublishStreamAudio(false)
        mutePublishStreamVideo(false)
    }

    /**
     * token 出错时清除并重新登录房间
     */
    private val tokenHandler = object : ZegoEventHandler() {
        // Only errorCode 1002033 is handled, and every other state update is ignored. A null
        // roomID stops after clearing the token, since there is no room to log back into.
        override fun onRoomStateUpdate(
            roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?
        ) {
            if (1002033 == errorCode) {
                logger.e("onRoomStateUpdate token error to clear")
                tokens = null
                if (roomID == null) {
                    return
                }
                requireChannelToken(roomID, ZegoLiveManagerTokenHandlerOnRoomStateUpdateClosure1x1(this@ZegoLiveManager, roomID))
            }
        }
    }

    fun joinChannel(channel: String) {
        // Registered before the repeat-join check, so it is registered even when the call returns
        // early.
        dispatcher.registerListener(tokenHandler)
        // Runs before the repeat-join check. When an engine exists and the id changed, release
        // calls leaveChannel, which nulls lastJoinedChannelId, so rejoining the same room logs in
        // again on the new engine.
        checkEngineIdKey()
        // 预请求推流配置
        ZegoConfigsHelper.requestConfigs()

        if (lastJoinedChannelId == channel) {
            return
        }

        if (!lastJoinedChannelId.isNullOrEmpty()) {
            // 退出上一个房间
            logger.i("joinChannel leave last $channel selfId ${self.userID}")
            getEngine().logoutRoom(lastJoinedChannelId)
        }

        logger.i("joinChannel join current $channel selfId ${self.userID}")
        // requireChannelToken invokes the callback synchronously, so loginRoom runs before
        // lastJoinedChannelId is updated below.
        requireChannelToken(channel) { _, token ->
            getEngine().loginRoom(channel, self, ZegoRoomConfig().apply { this.token = token })
        }
        lastJoinedChannelId = channel
    }

    fun leaveChannel() {
        logger.i("leaveChannel")
        val leaveChannelId = lastJoinedChannelId
        // Stopping preview also tears down the beauty filter and removes the custom processing
        // handler, so a later startPreview has to build them again.
        stopPreview()
        // 当前channel的流id
        val roomStreamIds = ZegoStreamIdProcessor
            .streamIdByRoom(leaveChannelId.toString(), playingStreamIds)
        // streamIdByRoom picks this room's ids out of playingStreamIds; with no room joined,
        // leaveChannelId.toString() gives "null".
        roomStreamIds.forEach {
            logger.i("leaveChannel stopPlayingStream streamId $it")
            getEngine().stopPlayingStream(it)
        }
        // Only this room's ids are dropped; streams played from other rooms stay tracked until
        // their own stop or release.
        playingStreamIds.removeAll(roomStreamIds)
        stopPublishingStream()
        if (!leaveChannelId.isNullOrEmpty()) {
            logger.i("leaveChannel $leaveChannelId selfId ${self.userID}")
            getEngine().logoutRoom(leaveChannelId)
        }
        lastJoinedChannelId = null
    }


    /**
     * Toggles relative to isFrontCamera, which starts true and is reset to true by release; the
     * field is flipped after the engine call.
     */
    fun switchCamera() {
        logger.i("switchCamera last front $isFrontCamera")
        // 切换前后摄像头
        getEngine().useFrontCamera(!isFrontCamera)
        isFrontCamera = !isFrontCamera
    }

    private var fuRenderer: FURenderer? = null
    private var videoFilterByProcess2: VideoFilterByProcess2? = null

    @Deprecated("带 lifecycle 美颜异步加载")
    fun startPreview(view: TextureView) {
        startPreview(null, view)
    }

    /**
     * When FaceUnity is not prepared, preview starts at once without a filter. The block given to
     * FaceUnityHelper.require installs the renderer and filter as the engine's processing handler,
     * then starts preview on the same view with them. When FaceUnity is already prepared, only the
     * block's preview runs.
     */
    fun startPreview(owner: LifecycleOwner?, view: TextureView) {
        if (!FaceUnityHelper.prepared) {
            logger.i("XXXstartPreview no beauty $view")
            getEngine().startPreview(ZegoCanvas(view).also { it.viewMode = ZegoViewMode.ASPECT_FILL })
        }
        FaceUnityHelper.require {
            // 美颜过滤器
            LiveBeautyHelper.fuRenderer().also { fuRenderer = it }
                .let {
                    // The renderer and filter are kept in fields so stopPreview can release them
                    // and displayBeautifyDialog can reuse the renderer.
                    VideoFilterByProcess2(it).also { v2 -> videoFilterByProcess2 = v2 }
                }.run {
                    getEngine().setCustomVideoProcessHandler(this)
                }
            logger.i("XXXstartPreview has beauty $view")
            // 启动预览
            getEngine().startPreview(ZegoCanvas(view).also { it.viewMode = ZegoViewMode.ASPECT_FILL })
        }
    }

    fun stopPreview() {
        logger.i("stopPreview and clear beauty")
        // The fields are not nulled here, so displayBeautifyDialog still finds the last renderer
        // after preview stops.
        getEngine().stopPreview()
        videoFilterByProcess2?.stopAndDeAllocate()
        fuRenderer?.onSurfaceDestroyed()
        // 必要时候移除处理器
        getEngine().setCustomVideoProcessHandler(null)
    }

    /**
     * 主动推流
     */
    fun startPublishingStream(
        roomNo: Int,
        uid: String,
        directToCDN: Boolean,
        videoConfig: ZegoVideoConfig = publishVideoLiveConfig,
        stop: Boolean = true
    ) {
        // Applied on every call, so the default config replaces any earlier custom one unless the
        // caller passes its own.
        getEngine().setVideoConfig(videoConfig)
        // stop defaults to true, so any current publish is stopped before the new one starts. The
        // id comes from ZegoStreamIdProcessor.provide(roomNo, uid), the same call
        // startPlayingStream uses to play it.
        val newStreamId: String = ZegoStreamIdProcessor.provide(roomNo, uid).run {
            if (stop) {
                logger.i("stopPublishingStreamX")
                getEngine().stopPublishingStream()
            }
            this
        }
        // CDN
        val pushRtmpUrl: String? = null
        logger.i("startPublishingStream roomNo $roomNo uid $uid streamId $newStreamId directToCDN $directToCDN pushRtmpUrl $pushRtmpUrl stop $stop")
        // 是否开启推流到 CDN 功能，需要在推流之前设置。
        getEngine().enablePublishDirectToCDN(directToCDN, pushRtmpUrl)
        // 开始推流
        getEngine().startPublishingStream(newStreamId)
    }

    fun stopPublishingStream() {
        logger.i("stopPublishingStream")
        getEngine().stopPublishingStream()
    }

    /**
     * A null view returns before anything is played or tracked. stop defaults to false here,
     * unlike when publishing.
     */
    fun startPlayingStream(
        roomNo: Int, uid: String, view: TextureView?, fromCDN: Boolean, stop: Boolean = false
    ) {
        // Callers pass their fragment's render view, absent once the view is gone.
        view ?: return
        // 先停播当前播(防止重复)
        if (stop) stopPlayingStream(roomNo, uid)
        ZegoStreamIdProcessor.provide(roomNo, uid).let {
            logger.i("startPlayingStream roomNo $roomNo uid $uid streamId $it fromCDN $fromCDN pullRtmpUrl ${null}")
            // 播流配置
            val zegoPlayerConfig = ZegoPlayerConfig()
            // 设置拉取流的资源模式
            zegoPlayerConfig.resourceMode = if (fromCDN) {
                // 仅从 CDN 拉流
                ZegoStreamResourceMode.ONLY_CDN
            } else {
                ZegoStreamResourceMode.DEFAULT
            }
            val canvas = ZegoCanvas(view).also { it.viewMode = ZegoViewMode.ASPECT_FILL }
            // 开始拉流
            getEngine().startPlayingStream(it, canvas, zegoPlayerConfig)
            // 缓存开播流id
            if (!playingStreamIds.contains(it)) {
                playingStreamIds.add(it)
            }
        }
    }

    /**
     * Stops the derived stream id even if it was never tracked; the list removal happens only when
     * the id is present.
     */
    fun stopPlayingStream(roomNo: Int, uid: String) {
        ZegoStreamIdProcessor.provide(roomNo, uid).let {
            logger.i("stopPlayingStream roomNo $roomNo uid $uid streamId $it")
            // 停止拉流
            getEngine().stopPlayingStream(it)
            // 移除开播流id
            if (playingStreamIds.contains(it)) playingStreamIds.remove(it)
        }
    }

    // 推流，包括连麦的推流
    /**
     * 静音开关
     * @param newValue true 静音; false 正常
     */
    fun mutePublishStreamAudio(newValue: Boolean) {
        logger.i("mutePublishStreamAudio $newValue")
        getEngine().mutePublishStreamAudio(newValue)
    }

    fun mutePublishStreamVideo(newValue: Boolean) {
        logger.i("mutePublishStreamVideo $newValue")
        getEngine().mutePublishStreamVideo(newValue)
    }

    // 拉流
    fun mutePlayStreamAudio(roomNo: Int, uid: String, newValue: Boolean) {
        // Play-side muting targets the id derived from roomNo and uid, so it must get the same
        // pair that was used to start playing.
        ZegoStreamIdProcessor.provide(roomNo, uid).let {
            logger.i("mutePlayStreamVideo roomNo $roomNo uid $uid streamId $it newValue $newValue")
            getEngine().mutePlayStreamAudio(it, newValue)
        }
    }

    fun mutePlayStreamVideo(roomNo: Int, uid: String, newValue: Boolean) {
        ZegoStreamIdProcessor.provide(roomNo, uid).let {
            logger.i("mutePlayStreamVideo roomNo $roomNo uid $uid streamId $it newValue $newValue")
            getEngine().mutePlayStreamVideo(it, newValue)
        }
    }

    /**
     * The flag is stored after the engine call and is what isBuiltInSpeakerOn reports; it is never
     * read back from the engine, and release leaves it unchanged.
     */
    fun setBuiltInSpeakerOn(enabled: Boolean) {
        logger.i("setEnableSpeakerphone enabled $enabled")
        getEngine().setBuiltInSpeakerOn(enabled)
        isBuiltInSpeakerOn = enabled
    }

    fun isBuiltInSpeakerOn(): Boolean {
        logger.i("isBuiltInSpeakerOn $isBuiltInSpeakerOn")
        return isBuiltInSpeakerOn
    }

    fun startSoundLevelMonitor() {
        logger.i("startSoundLevelMonitor")
        getEngine().startSoundLevelMonitor(800)
    }

    fun stopSoundLevelMonitor() {
        logger.i("stopSoundLevelMonitor")
        getEngine().stopSoundLevelMonitor()
    }

    /**
     * leaveChannel already stops the current room's streams and the publish. The loop below stops
     * whatever ids remain, such as streams from other rooms, then the list is emptied and the
     * token cleared.
     */
    fun release() {
        logger.i("release stopPublishingStream and stopPlayingStreamIds size ${playingStreamIds.size}")
        leaveChannel()
        stopPublishingStream()
        // switchCamera 后恢复初始
        isFrontCamera = true
        playingStreamIds.forEach {
            logger.i("release stopPlayingStream streamId $it")
            // 停止拉流
            getEngine().stopPlayingStream(it)
        }
        playingStreamIds.clear()
        tokens = null
    }

    /**
     * Calls back synchronously on the caller's thread with the channel unchanged and a null token.
     */
    private fun requireChannelToken(channel: String, callback: (channel: String, token: String?) -> Unit) {
        // 不做鉴权, token 传 null
        callback(channel, null)
    }

    /**
     * Shows the dialog only when an earlier startPreview with beauty created a renderer; otherwise
     * it only logs.
     */
    fun displayBeautifyDialog(context: Context) {
        logger.i("displayBeautifyDialog $fuRenderer")
        fuRenderer?.run {
            LiveBeautyFaceDialog.Builder(context).setRenderer(this).show()
        }
    }
}
