/*
 * Wraps one shared Zego Express engine for a live room. It handles joining and leaving rooms,
 * camera preview through a beauty processing handler, publishing the local stream and playing
 * remote streams into TextureViews. The engine is built lazily on first access of engine, from
 * credentials read from ZegoConfigsHelper, and joinChannel tears it down for a rebuild when those
 * credentials change. Remote playback is tracked in two shared collections, the uid-to-TextureView
 * map and the list of playing stream ids, which leaveChannel and release drain so the engine stops
 * the streams it started. Apart from the synchronized creation of the manager and the engine, none
 * of this state is guarded by a lock.
 */
package com.rendalia.tianmi.sdk.zego

import android.app.Application
import android.content.Context
import android.view.TextureView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.t1v1.utils.FaceUnityHelper
import com.rendalia.tianmi.main.see.fu.LiveBeautyFaceDialog
import com.rendalia.tianmi.main.see.fu.zego.process.VideoFilterByProcess2
import com.rendalia.tianmi.tools.AppUtil
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.main.see.basic.zego.ZegoConfigsHelper
import com.rendalia.tianmi.tools.others.showToast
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
import org.json.JSONObject
import java.io.File

/**
 * Process-wide singleton reached only through get(), since the constructor is private.
 */
class ZegoLiveManager private constructor() {

    companion object {
        private var manager: ZegoLiveManager? = null

        /**
         * Double-checked creation: the unlocked read skips the lock once the instance exists, and
         * the second read inside synchronized keeps two racing callers from each building a
         * manager.
         */
        fun get(): ZegoLiveManager =
            manager ?: synchronized(this) {
                manager ?: (ZegoLiveManager()).also {
                    manager = it
                }
            }

        // Plays the stream once the view for the uid has a usable surface
        @JvmStatic
        internal fun innerPlayStream(
            roomNo: Int,
            uid: String,
            manager: ZegoLiveManager,
            fromCDN: Boolean,
            pullRtmpUrl: String?,
        ) {
            // The mute and stop calls derive the id the same way, so they reach this stream only
            // when given the same room number and uid.
            val streamId = ZegoStreamIdProcessor.provide(roomNo, uid)
            // Bails out when no view is registered for the uid, for instance after leaveChannel or
            // stopPlayingStream removed it before the surface became available.
            if (!manager.playingTextureViews.containsKey(uid)) {
                LiveLogManager.recordSdk("[error] startPlayingStream TextureView Not Found")
                return
            }
            LiveLogManager.recordSdk("startPlayingStream roomNo $roomNo uid $uid streamId $streamId fromCDN $fromCDN pullRtmpUrl $pullRtmpUrl")
            val config = ZegoPlayerConfig().apply {
                // ONLY_CDN pulls the stream from the CDN alone; otherwise the SDK's default source
                // selection applies.
                resourceMode = if (fromCDN) ZegoStreamResourceMode.ONLY_CDN else ZegoStreamResourceMode.DEFAULT
            }
            manager.engine.startPlayingStream(
                streamId,
                ZegoCanvas(manager.playingTextureViews[uid]).apply {
                    viewMode = ZegoViewMode.ASPECT_FILL
                },
                config
            )
            // Each id is kept once, so leaveChannel and release stop it once even when the same
            // uid is played again.
            if (!manager.playingStreamIds.contains(streamId)) {
                manager.playingStreamIds.add(streamId)
            }
        }
    }

    private var ins: ZegoExpressEngine? = null

    /**
     * Built on first use from the remote config values and applied at engine creation; encode size
     * equals capture size, so frames are encoded at the captured resolution. It is also the
     * default config for startPublishingStream.
     */
    private val publishVideoLiveConfig by lazy {
        val configs = ZegoConfigsHelper.zegoLiveConfigs

        ZegoVideoConfig().apply {
            captureWidth = configs.zegoCaptureWidth
            captureHeight = configs.zegoCaptureHeight
            encodeWidth = configs.zegoCaptureWidth
            encodeHeight = configs.zegoCaptureHeight
            bitrate = configs.zegoBitrate
            fps = configs.zegoFps
        }
    }

    private val dispatcher by lazy {
        ZegoEventDispatcher()
    }
    /**
     * uid to the view its remote stream renders into; an entry lives from startPlayingStream until
     * stopPlayingStream, leaveChannel or release removes it, and innerPlayStream refuses to play a
     * uid without one.
     */
    private val playingTextureViews = mutableMapOf<String, TextureView>()
    private val videoFilterByProcess2: VideoFilterByProcess2 by lazy(ZegoLiveManagerVideoFilterByProcess2Closure2)
    /**
     * Stream ids currently played, without duplicates; leaveChannel stops the ones for the current
     * room and release stops whatever remains.
     */
    private val playingStreamIds = mutableListOf<String>()

    /**
     * Which camera the engine was last told to use; starts true and release resets it to true.
     */
    private var isFrontCamera = true

    /**
     * Room last logged into, or null after leaveChannel; joinChannel compares against it to skip
     * rejoining the same room and to log out of the previous one.
     */
    private var lastJoinedChannelId: String? = null

    private var tokens: String? = null

    /**
     * Registered by joinChannel; on that one error code it drops the cached token and asks for a
     * new one for the same room through the closure.
     */
    private val tokenHandler = object : ZegoEventHandler() {

        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: JSONObject?,
        ) {
            if (1002033 == errorCode) {
                LiveLogManager.recordSdk("[error] onRoomStateUpdate token error to clear")
                tokens = null
                // Without a room id there is no room to request a token for.
                if (roomID == null) return
                requireChannelToken(
                    roomID,
                    ZegoLiveManagerTokenHandlerOnRoomStateUpdateClosure1x1(this@ZegoLiveManager, roomID),
                )
            }
        }
    }

    private var usingAppId: String? = null
    private var usingAppKey: String? = null

    /**
     * Engine config, here the log directory under the app cache, is set before createEngine so it
     * applies to the new engine. The credentials are stored in usingAppId and usingAppKey for
     * checkEngineIdKey to compare later.
     */
    private fun newInstance(): ZegoExpressEngine {
        val config = ZegoEngineConfig()
        val logPath = "${appContext.cacheDir.absolutePath}${File.separator}zego"
        config.logConfig = ZegoLogConfig().apply {
            this.logPath = logPath
        }
        ZegoExpressEngine.setEngineConfig(config)

        val testEnv = AppUtil.isTestDomain()

        val appId = ZegoConfigsHelper.appId
        usingAppId = appId
        val appKey = ZegoConfigsHelper.appKey
        usingAppKey = appKey

        LiveLogManager.recordSdk("init create engine testEnv $testEnv appId $appId appKey *** ")

        // appId must parse as a Long; a non-numeric value throws NumberFormatException here, and
        // appContext must be an Application for the cast.
        val engine = ZegoExpressEngine.createEngine(
            appId.toLong(),
            appKey,
            testEnv,
            ZegoScenario.LIVE,
            appContext as Application,
            null
        )

        // On failure the cached config is cleared and then requireNotNull throws
        // IllegalArgumentException, which reaches whichever call first touched engine.
        if (null == engine) {
            ZegoConfigsHelper.clearCache()
        }

        if (null == engine) {
            LiveLogManager.recordSdk("[error] zego create Engine use error appId [$appId] appKey [***]")
        }

        requireNotNull(engine) { "zego create Engine use error appId or appKey" }

        engine.apply {
            enableHardwareDecoder(true)
            enableHardwareEncoder(true)
            setDebugVerbose(true, ZegoLanguage.CHINESE)
            // Any previous handler is cleared first, so the dispatcher ends up the single event
            // handler and fans events out to the registered listeners.
            setEventHandler(null)
            setEventHandler(dispatcher)
            setVideoConfig(publishVideoLiveConfig)
            // Custom processing on GL 2D textures is what the handler set in startPreview works
            // on; stopPreview removes that handler again.
            enableCustomVideoProcessing(
                true,
                ZegoCustomVideoProcessConfig().apply {
                    bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
                }
            )
        }

        LiveLogManager.recordSdk("init create engine $engine")
        return engine
    }

    /**
     * Runs on each joinChannel. When the credentials match those the current engine was built with
     * nothing changes; when ins is already null and they differ, only the null assignment runs.
     */
    private fun checkEngineIdKey() {
        val nAppId = ZegoConfigsHelper.appId
        val nAppKey = ZegoConfigsHelper.appKey
        LiveLogManager.recordSdk("checkEngineIdKey appId $nAppId appKey *** usingAppId $usingAppId usingAppKey ***")
        if (nAppId == usingAppId && nAppKey == usingAppKey) {
            LiveLogManager.recordSdk("checkEngineIdKey just go on")
        } else {
            LiveLogManager.recordSdk("checkEngineIdKey replace new engine")
            // release goes through the current engine before it is destroyed and ins is cleared,
            // so the old engine stops its streams and leaves its room; the next engine access
            // builds a new one from the new credentials.
            if (ins != null) {
                release()
                ZegoExpressEngine.destroyEngine(null)
            }
            ins = null
        }
    }

    /**
     * Same double-checked creation as get(); the first access anywhere builds the engine and can
     * throw if createEngine fails.
     */
    internal val engine: ZegoExpressEngine
        get() = ins ?: synchronized(this) {
            ins ?: (newInstance()).also {
                ins = it
            }
        }

    /**
     * Built from the signed-in profile, with the numeric id turned into a string; loginRoom and
     * the log lines use it.
     */
    internal fun getSelf() = ZegoUser(
        self().id.toString(), self().nickName
    )

    fun unregisterListener(listener: ZegoEventHandler) {
        dispatcher.unregisterListener(listener)
    }

    fun registerListener(listener: ZegoEventHandler) {
        dispatcher.registerListener(listener)
    }

    /**
     * Reading engine in the log line forces its creation before both publish tracks are unmuted.
     */
    fun initialize() {
        LiveLogManager.recordSdk("init $engine")
        mutePublishStreamAudio(false)
        mutePublishStreamVideo(false)
    }

    fun joinChannel(channel: String) {
        // Registered on every call, before the same-room early return below.
        dispatcher.registerListener(tokenHandler)

        // Runs before any room operation, so a credential change gets a fresh engine before
        // logoutRoom or loginRoom touch it.
        checkEngineIdKey()
        ZegoConfigsHelper.requestConfigs()

        // Asking for the room already joined does nothing more, though the registration,
        // credential check and config request above still run.
        if (lastJoinedChannelId == channel) return

        // The previous room is left before the new login; an empty previous id is skipped.
        lastJoinedChannelId?.let { lastJoinedId ->
            if (lastJoinedId.isNotEmpty()) {
                LiveLogManager.recordSdk("joinChannel leave last $channel selfId ${getSelf().userID}")
                engine.logoutRoom(lastJoinedId)
            }
        }

        LiveLogManager.recordSdk("joinChannel join current $channel selfId ${getSelf().userID}")

        // requireChannelToken calls back at once, so loginRoom runs before lastJoinedChannelId is
        // updated.
        requireChannelToken(channel) { _, token ->
            engine.loginRoom(
                channel,
                getSelf(),
                ZegoRoomConfig().apply {
                    this.token = token
                }
            )
        }
        // Recorded as soon as login is requested, not on a room state callback.
        lastJoinedChannelId = channel
    }

    /**
     * Order: preview off, remote views detached, this room's streams stopped, publishing stopped,
     * then logout and clearing the remembered room.
     */
    fun leaveChannel() {
        val roomId = lastJoinedChannelId
        LiveLogManager.recordSdk("leaveChannel $roomId")

        stopPreview()

        // Only the ids that ZegoStreamIdProcessor returns for this room id are stopped and
        // removed; the rest stay in playingStreamIds until release.
        val stopStreamIds = ZegoStreamIdProcessor.streamIdByRoom(
            roomId.toString(),
            playingStreamIds,
        )
        // Detaching listeners keeps a surface that appears later from starting playback for a view
        // that is no longer tracked.
        playingTextureViews.values.forEach {
            it.surfaceTextureListener = null
        }
        playingTextureViews.clear()
        stopStreamIds.forEach {
            LiveLogManager.recordSdk("leaveChannel stopPlayingStream streamId $it")
            engine.stopPlayingStream(it)
        }
        playingStreamIds.removeAll(stopStreamIds)

        stopPublishingStream()

        if (!roomId.isNullOrEmpty()) {
            LiveLogManager.recordSdk("leaveChannel $roomId selfId ${getSelf().userID}")
            engine.logoutRoom(roomId)
        }

        lastJoinedChannelId = null
    }

    /**
     * The new side is recorded only after the engine call returns.
     */
    fun switchCamera() {
        val newFront = !isFrontCamera
        LiveLogManager.recordSdk("switchCamera last front $isFrontCamera")
        engine.useFrontCamera(newFront)
        isFrontCamera = newFront
    }

    fun startPreview(view: TextureView) {
        // Preview always starts on the front camera: when the back one is active, switchCamera
        // flips it and updates isFrontCamera.
        if (!isFrontCamera) {
            switchCamera()
        }
        // Installed before startPreview; stopPreview clears it again.
        engine.setCustomVideoProcessHandler(videoFilterByProcess2)
        LiveLogManager.recordSdk("startPreview has beauty $view")
        engine.startPreview(ZegoCanvas(view).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
    }

    fun stopPreview() {
        LiveLogManager.recordSdk("stopPreview and clear beauty")
        engine.setCustomVideoProcessHandler(null)
        engine.stopPreview()
    }

    /**
     * With stop true, the default, any current publish is stopped first so the new stream id
     * replaces it. The video config is applied before every publish, so a custom config stays in
     * effect until another call passes a different one.
     */
    fun startPublishingStream(
        roomNo: Int,
        uid: String,
        directToCDN: Boolean,
        videoConfig: ZegoVideoConfig = publishVideoLiveConfig,
        stop: Boolean = true,
    ) {
        engine.setVideoConfig(videoConfig)

        val streamId = ZegoStreamIdProcessor.provide(roomNo, uid)
        if (stop) {
            LiveLogManager.recordSdk("stopPublishingStream in startPublishStream method")
            engine.stopPublishingStream()
        }
        LiveLogManager.recordSdk("startPublishingStream roomNo $roomNo uid $uid streamId $streamId directToCDN $directToCDN pushRtmpUrl ${null} stop $stop")
        // Set before startPublishingStream so the direct-to-CDN choice applies to this publish;
        // null passes no CDN config.
        engine.enablePublishDirectToCDN(directToCDN, null)
        engine.startPublishingStream(streamId)
    }

    fun stopPublishingStream() {
        LiveLogManager.recordSdk("stopPublishingStream")
        engine.stopPublishingStream()
    }

    /**
     * With stop true, the uid's old stream is stopped and its view dropped first. Any listener on
     * the uid's previous view is cleared before the new view replaces it. If the surface is ready,
     * playback starts now; otherwise a surface listener built from the same arguments is attached.
     */
    fun startPlayingStream(
        roomNo: Int,
        uid: String,
        view: TextureView,
        fromCDN: Boolean,
        stop: Boolean = false,
    ) {
        if (stop) stopPlayingStream(roomNo, uid)
        playingTextureViews[uid]?.let {
            it.surfaceTextureListener = null
        }
        playingTextureViews[uid] = view

        if (view.isAvailable) {
            LiveLogManager.recordSdk("startPlayingStream view surface isAvailable true")
            innerPlayStream(roomNo, uid, this@ZegoLiveManager, fromCDN, null)
        } else {
            LiveLogManager.recordSdk("startPlayingStream view surface isAvailable false")
            view.surfaceTextureListener = ZegoLiveManagerStartPlayingStreamClosure(
                view,
                roomNo,
                uid,
                this@ZegoLiveManager,
                fromCDN,
                null,
            )
        }
    }

    /**
     * Undoes startPlayingStream for one uid; the engine is told to stop the stream even when its
     * id was not tracked.
     */
    private fun stopPlayingStream(
        roomNo: Int,
        uid: String,
    ) {
        playingTextureViews[uid]?.apply {
            surfaceTextureListener = null
        }
        playingTextureViews.remove(uid)

        val streamId = ZegoStreamIdProcessor.provide(roomNo, uid)
        LiveLogManager.recordSdk(
            "stopPlayingStream " +
                    "roomNo $roomNo " +
                    "uid $uid " +
                    "streamId $streamId"
        )
        engine.stopPlayingStream(streamId)
        if (playingStreamIds.contains(streamId)) {
            playingStreamIds.remove(streamId)
        }
    }

    fun mutePublishStreamAudio(newValue: Boolean) {
        LiveLogManager.recordSdk("mutePublishStreamAudio $newValue")
        engine.mutePublishStreamAudio(newValue)
    }

    fun mutePublishStreamVideo(newValue: Boolean) {
        LiveLogManager.recordSdk("mutePublishStreamVideo $newValue")
        engine.mutePublishStreamVideo(newValue)
    }

    /**
     * The stream id is derived as in playback, so this only affects a stream started with the same
     * room number and uid.
     */
    fun mutePlayStreamAudio(
        roomNo: Int,
        uid: String,
        newValue: Boolean,
    ) {
        val streamId = ZegoStreamIdProcessor.provide(roomNo, uid)
        LiveLogManager.recordSdk("mutePlayStreamVideo roomNo $roomNo uid $uid streamId $streamId newValue $newValue")
        engine.mutePlayStreamAudio(streamId, newValue)
    }

    fun mutePlayStreamVideo(
        roomNo: Int,
        uid: String,
        newValue: Boolean,
    ) {
        val streamId = ZegoStreamIdProcessor.provide(roomNo, uid)
        LiveLogManager.recordSdk("mutePlayStreamVideo roomNo $roomNo uid $uid streamId $streamId newValue $newValue")
        engine.mutePlayStreamVideo(streamId, newValue)
    }

    fun startSoundLevelMonitor() {
        LiveLogManager.recordSdk("startSoundLevelMonitor")
        // 800 is the interval between sound level callbacks, in milliseconds.
        engine.startSoundLevelMonitor(800)
    }

    fun stopSoundLevelMonitor() {
        LiveLogManager.recordSdk("stopSoundLevelMonitor")
        engine.stopSoundLevelMonitor()
    }

    /**
     * leaveChannel already stops publishing and this room's streams. The steps after it stop any
     * ids still listed, reset the camera side and drop the token. The manager and engine are kept,
     * so a later joinChannel can reuse them.
     */
    fun release() {
        LiveLogManager.recordSdk("release stopPublishingStream and stopPlayingStreamIds size ${playingStreamIds.size}")

        leaveChannel()

        stopPublishingStream()

        isFrontCamera = true

        playingStreamIds.forEach {
            LiveLogManager.recordSdk("release stopPlayingStream streamId $it")
            engine.stopPlayingStream(it)
        }
        playingStreamIds.clear()

        playingTextureViews.keys.forEach {
            LiveLogManager.recordSdk("release stopPlayingTextureViews streamId $it")
            playingTextureViews[it]?.apply {
                surfaceTextureListener = null
            }
        }
        playingTextureViews.clear()

        tokens = null
    }

    /**
     * The dialog opens only when the processing handler has a renderer. Otherwise a downloading
     * toast is shown and FaceUnityHelper's prepared state is logged.
     */
    fun displayBeautifyDialog(context: Context) {

        LiveLogManager.recordSdk("displayBeautifyDialog renderer ${videoFilterByProcess2.renderer}")

        videoFilterByProcess2.renderer?.let {
            LiveBeautyFaceDialog.Builder(context)
                .setRenderer(it)
                .show()
        }

        if (null == videoFilterByProcess2.renderer) {
            showToast(R.string.face_unity_downloading)
            val prepared = FaceUnityHelper.prepared
            LiveLogManager.recordSdk("displayBeautifyDialog try check state prepared $prepared")
        }
    }

    /**
     * Calls back at once, on the caller's thread, with the channel and a null token, so loginRoom
     * in joinChannel gets a null token.
     */
    private fun requireChannelToken(channel: String, callback: ((String, String?) -> Unit)) {
        callback(channel, null)
    }
}
