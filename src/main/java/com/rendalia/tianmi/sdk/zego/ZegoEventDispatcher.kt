/*
 * Receives the Zego Express engine's callbacks as one IZegoEventHandler and fans each one out to a
 * list of registered ZegoEventHandler listeners, logging most of them on the way. Most overrides
 * follow the same path: log the arguments, copy the listener list, then call the same-named method
 * on every listener with the arguments unchanged. Apart from the list, the only shared state is a
 * cached room-connected event. onRoomStateUpdate writes it and registerListener replays it, so a
 * listener that registers after the room connected still hears about the connection. A listener
 * keeps getting events until unregisterListener removes it.
 */
package com.rendalia.tianmi.sdk.zego

import com.rendalia.tianmi.tools.logger.Logger

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoEngineState
import im.zego.zegoexpress.constants.ZegoNetworkMode
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality
import im.zego.zegoexpress.entity.ZegoPerformanceStatus
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import im.zego.zegoexpress.entity.ZegoUser

import org.json.JSONObject

class ZegoEventDispatcher : IZegoEventHandler() {

    /**
     * Holds the room ID and extended data from the last room-state callback that reported
     * CONNECTED with error code 0. It becomes null once any other room-state callback arrives.
     * Only one room is tracked, so an update for a different room replaces or clears it.
     */
    private var connectedRoomState: Pair<String, JSONObject?>? = null
    /**
     * Built on first use, which is the first logged callback or the first sticky replay.
     */
    private val logger: Logger by lazy(ZegoEventDispatcherLoggerClosure2)

    /**
     * Listeners are called in registration order. registerListener adds each listener at most
     * once, so each listener gets one call per live event.
     */
    private val listeners = mutableListOf<ZegoEventHandler>()
    /**
     * Removing a listener that was never registered does nothing. A removal made while a dispatch
     * is running does not stop that dispatch from reaching the listener, because the dispatch
     * loops walk a copy of the list.
     */
    fun unregisterListener(listener: ZegoEventHandler) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * The replay runs before the membership check, so a listener that is already registered still
     * gets the cached CONNECTED call again. A new listener gets the replay before it can receive
     * any live event. Example: after onRoomStateUpdate("r1", CONNECTED, 0, d), registering L calls
     * L.onRoomStateUpdate("r1", CONNECTED, 0, d) at once.
     */
    fun registerListener(listener: ZegoEventHandler) {
        // 如果粘性事件有值，就分发一下
        connectedRoomState?.apply {
            // The replay is logged through logger.e, while live callbacks use logger.i. The error
            // code is written as 0 because only error-free connections are cached.
            logger.e("onRoomStateUpdate by sticky data. $first state ${ZegoRoomState.CONNECTED} errorCode 0 extendedData $second")
            listener.onRoomStateUpdate(first, ZegoRoomState.CONNECTED, 0, second)
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
        logger.i("onDebugError $errorCode funcName $funcName info $info")
        // toList copies the listeners before looping. A listener can then register or unregister
        // inside its callback without disturbing this loop, and the change applies from the next
        // event. Every dispatch loop below works the same way.
        listeners.toList().forEach {
            it.onDebugError(errorCode, funcName, info)
        }
    }

    override fun onEngineStateUpdate(state: ZegoEngineState?) {
        // value() writes the enum's numeric value. If the engine passes no state, the log shows
        // "null".
        logger.i("onEngineStateUpdate ${state?.value()}")
        listeners.toList().forEach {
            it.onEngineStateUpdate(state)
        }
    }

    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        logger.i("onRoomStateUpdate $roomID state ${state?.value()} errorCode $errorCode extendedData $extendedData")
        // Only a CONNECTED update with error code 0 and a non-null room ID is cached. Anything
        // else clears the cache, including CONNECTED with a non-zero error code, or any other
        // state for any room. Example: ("r1", CONNECTED, 0, d) stores ("r1", d), and a later
        // non-CONNECTED update for "r2" sets the cache to null.
        if(errorCode == 0 && state == ZegoRoomState.CONNECTED && roomID!=null){
            connectedRoomState = roomID to extendedData
        }else{
            connectedRoomState = null
        }

        // The cache is updated before this loop runs. A listener that registers from inside its
        // own onRoomStateUpdate is therefore replayed the state just received. Because the loop
        // walks a copy, it does not also get the live call a second time.
        listeners.toList().forEach {
            it.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        }
    }


    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>?
    ) {
        // Only the size of the user list is logged, not the users themselves. A null list logs as
        // "null".
        logger.i("onRoomUserUpdate $roomID updateType ${updateType?.value()} userList size ${userList?.size}")
        listeners.toList().forEach {
            it.onRoomUserUpdate(roomID, updateType, userList)
        }
    }

    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        logger.i("onRoomOnlineUserCountUpdate $roomID count $count")
        listeners.toList().forEach {
            it.onRoomOnlineUserCountUpdate(roomID, count)
        }
    }

    /**
     * This deprecated three-argument overload forwards to the listeners' three-argument method.
     * The four-argument overload below forwards on its own, so listeners get whichever form the
     * engine calls.
     */
    @Deprecated("")
    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?
    ) {
        // Here updateType is logged through its toString. onRoomUserUpdate logs it with value()
        // instead.
        logger.i("onRoomStreamUpdate $roomID updateType $updateType streamList size ${streamList?.size} ")
        listeners.toList().forEach {
            it.onRoomStreamUpdate(roomID, updateType, streamList)
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        logger.i("onRoomStreamUpdate $roomID updateType $updateType streamList size ${streamList?.size} extendedData $extendedData")
        listeners.toList().forEach {
            it.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        }
    }

    override fun onRoomStreamExtraInfoUpdate(roomID: String?, streamList: ArrayList<ZegoStream>?) {
        logger.i("onRoomStreamExtraInfoUpdate $roomID streamList size ${streamList?.size}")
        listeners.toList().forEach {
            it.onRoomStreamExtraInfoUpdate(roomID, streamList)
        }
    }

    override fun onRoomExtraInfoUpdate(
        roomID: String?,
        roomExtraInfoList: ArrayList<ZegoRoomExtraInfo>?
    ) {
        logger.i("onRoomExtraInfoUpdate $roomID roomExtraInfoList size ${roomExtraInfoList?.size}")
        listeners.toList().forEach {
            it.onRoomExtraInfoUpdate(roomID, roomExtraInfoList)
        }
    }

    override fun onPublisherStateUpdate(
        streamID: String?,
        state: ZegoPublisherState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // State, error code and extended data pass through unchanged. Unlike room state, publisher
        // state is neither cached nor replayed to listeners that register later.
        logger.i("onPublisherStateUpdate $streamID state ${state?.value()} errorCode $errorCode extendedData $extendedData")
        listeners.toList().forEach {
            it.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
        }
    }

    override fun onPublisherCapturedAudioFirstFrame() {
        logger.i("onPublisherCapturedAudioFirstFrame")
        listeners.toList().forEach {
            it.onPublisherCapturedAudioFirstFrame()
        }
    }

    override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel?) {
        logger.i("onPublisherCapturedAudioFirstFrame channel $channel")
        listeners.toList().forEach {
            it.onPublisherCapturedVideoFirstFrame(channel)
        }
    }

    override fun onPublisherQualityUpdate(
        streamID: String?,
        quality: ZegoPublishStreamQuality?
    ) {

    }

    override fun onPublisherVideoSizeChanged(
        width: Int,
        height: Int,
        channel: ZegoPublishChannel?
    ) {
        // channel?.name writes the enum constant's name rather than a number.
        logger.i("onPublisherVideoSizeChanged width $width height $height channel ${channel?.name}")
        listeners.toList().forEach {
            it.onPublisherVideoSizeChanged(width, height, channel)
        }
    }

    override fun onPublisherRelayCDNStateUpdate(
        streamID: String?,
        infoList: ArrayList<ZegoStreamRelayCDNInfo>?
    ) {
        logger.i("onPublisherRelayCDNStateUpdate streamID $streamID infoList size ${infoList?.size}")
        listeners.toList().forEach {
            it.onPublisherRelayCDNStateUpdate(streamID, infoList)
        }
    }

    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // Player state is logged by name. Like publisher state, it reaches only the listeners
        // registered at the moment the callback runs.
        logger.i("onPlayerStateUpdate streamID $streamID state ${state?.name} errorCode $errorCode extendedData $extendedData")
        listeners.toList().forEach {
            it.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
        }
    }

    override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {

    }

    override fun onPlayerMediaEvent(streamID: String?, event: ZegoPlayerMediaEvent?) {
        // The media event is logged through its toString.
        logger.i("onPlayerMediaEvent streamID $streamID event $event")

        listeners.toList().forEach {
            it.onPlayerMediaEvent(streamID, event)
        }

    }

    override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
        logger.i("onPlayerRecvAudioFirstFrame streamID $streamID")
        listeners.toList().forEach {
            it.onPlayerRecvAudioFirstFrame(streamID)
        }
    }

    override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
        logger.i("onPlayerRecvVideoFirstFrame streamID $streamID")
        listeners.toList().forEach {
            it.onPlayerRecvVideoFirstFrame(streamID)
        }
    }

    override fun onPlayerRenderVideoFirstFrame(streamID: String?) {
        logger.i("onPlayerRenderVideoFirstFrame streamID $streamID")
        listeners.toList().forEach {
            it.onPlayerRenderVideoFirstFrame(streamID)
        }
    }

    override fun onPlayerVideoSizeChanged(streamID: String?, width: Int, height: Int) {
        logger.i("onPlayerVideoSizeChanged streamID $streamID width $width height $height")
        listeners.toList().forEach {
            it.onPlayerVideoSizeChanged(streamID, width, height)
        }
    }

    override fun onPlayerRecvSEI(streamID: String?, data: ByteArray?) {
        // Only the stream ID is logged. The same SEI byte array is passed to every listener in
        // turn, so if one listener writes into it, the listeners after it see the change.
        logger.i("onPlayerRecvSEI streamID $streamID")
        listeners.toList().forEach {
            it.onPlayerRecvSEI(streamID, data)
        }
    }

    override fun onMixerRelayCDNStateUpdate(
        taskID: String?,
        infoList: ArrayList<ZegoStreamRelayCDNInfo>?
    ) {
        // Logged with the task ID and the size of the relay-info list.
        logger.i("onMixerRelayCDNStateUpdate taskID $taskID infoList size ${infoList?.size}")
        listeners.toList().forEach {
            it.onMixerRelayCDNStateUpdate(taskID, infoList)
        }
    }

    override fun onMixerSoundLevelUpdate(soundLevels: HashMap<Int, Float>?) {
        // The whole sound-level map is written to the log on every call.
        logger.i("onMixerSoundLevelUpdate soundLevels $soundLevels")
        listeners.toList().forEach {
            it.onMixerSoundLevelUpdate(soundLevels)
        }
    }

    /**
     * This is forwarded without any log line, and so is onRemoteSoundLevelUpdate.
     */
    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        listeners.toList().forEach {
            it.onCapturedSoundLevelUpdate(soundLevel)
        }
    }

    override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
        listeners.toList().forEach {
            it.onRemoteSoundLevelUpdate(soundLevels)
        }
    }

    override fun onCapturedAudioSpectrumUpdate(audioSpectrum: FloatArray?) {
        logger.i("onCapturedAudioSpectrumUpdate")
        listeners.toList().forEach {
            it.onCapturedAudioSpectrumUpdate(audioSpectrum)
        }
    }

    override fun onRemoteAudioSpectrumUpdate(audioSpectrums: HashMap<String, FloatArray>?) {
        // Only the callback name is logged; the spectrum arrays are not printed.
        logger.i("onRemoteAudioSpectrumUpdate")
        listeners.toList().forEach {
            it.onRemoteAudioSpectrumUpdate(audioSpectrums)
        }
    }

    override fun onDeviceError(errorCode: Int, deviceName: String?) {
        // The device name and error code are logged as the engine gives them, then forwarded.
        logger.i("onDeviceError errorCode $errorCode deviceName $deviceName")
        listeners.toList().forEach {
            it.onDeviceError(errorCode, deviceName)
        }
    }

    override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        // Camera and microphone states are both logged by enum name.
        logger.i("onRemoteCameraStateUpdate streamID $streamID state ${state?.name}")
        listeners.toList().forEach {
            it.onRemoteCameraStateUpdate(streamID, state)
        }
    }

    override fun onRemoteMicStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        logger.i("onRemoteMicStateUpdate streamID $streamID state ${state?.name}")
        listeners.toList().forEach {
            it.onRemoteMicStateUpdate(streamID, state)
        }
    }

    override fun onAudioRouteChange(audioRoute: ZegoAudioRoute?) {
        logger.i("onAudioRouteChange audioRoute ${audioRoute?.name}")
        listeners.toList().forEach {
            it.onAudioRouteChange(audioRoute)
        }
    }

    override fun onIMRecvBroadcastMessage(
        roomID: String?,
        messageList: ArrayList<ZegoBroadcastMessageInfo>?
    ) {
        logger.i("onIMRecvBroadcastMessage roomID $roomID messageList size ${messageList?.size}")
        // Every listener receives the same message list instance.
        listeners.toList().forEach {
            it.onIMRecvBroadcastMessage(roomID, messageList)
        }
    }

    override fun onIMRecvBarrageMessage(roomID: String?, messageList: ArrayList<ZegoBarrageMessageInfo>?) {
        logger.i("onIMRecvBarrageMessage roomID $roomID messageList size ${messageList?.size}")
        listeners.toList().forEach {
            it.onIMRecvBarrageMessage(roomID, messageList)
        }
    }

    override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
        // fromUser is logged as its userID followed by its userName. Each part logs as "null" when
        // fromUser is null.
        logger.i("onIMRecvCustomCommand roomID $roomID fromUser ${fromUser?.userID} ${fromUser?.userName} command $command")
        listeners.toList().forEach {
            it.onIMRecvCustomCommand(roomID, fromUser, command)
        }
    }

    override fun onPerformanceStatusUpdate(status: ZegoPerformanceStatus?) {
        // The performance status is logged through its toString.
        logger.i("onPerformanceStatusUpdate status $status")
        listeners.toList().forEach {
            it.onPerformanceStatusUpdate(status)
        }
    }

    override fun onNetworkModeChanged(mode: ZegoNetworkMode?) {
        logger.i("onNetworkModeChanged mode ${mode?.name}")
        listeners.toList().forEach {
            it.onNetworkModeChanged(mode)
        }
    }

    override fun onNetworkSpeedTestError(
        errorCode: Int,
        type: ZegoNetworkSpeedTestType?
    ) {
        // The speed-test type is logged by name, so a null type logs as "null".
        logger.i("onNetworkSpeedTestError errorCode $errorCode type ${type?.name}")
        listeners.toList().forEach {
            it.onNetworkSpeedTestError(errorCode, type)
        }
    }

    override fun onNetworkSpeedTestQualityUpdate(
        quality: ZegoNetworkSpeedTestQuality?,
        type: ZegoNetworkSpeedTestType?
    ) {
        logger.i("onNetworkSpeedTestQualityUpdate quality $quality type ${type?.name}")
        // The quality object is printed through its toString, with the type by name, before it is
        // forwarded.
        listeners.toList().forEach {
            it.onNetworkSpeedTestQualityUpdate(quality, type)
        }
    }


}
