// Stand-in for the ZEGO Express SDK's IZegoEventHandler (im.zego.zegoexpress, not served by Maven Central): the engine's callbacks, all empty.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.*;

/**
 * Only these callbacks are declared in this stub, each with an empty body; the ZEGO Express SDK's
 * handler declares more, such as onRoomTokenWillExpire, so overriding one that is not listed here
 * does not compile against this stub.
 */
public abstract class IZegoEventHandler {
    public void onDebugError(int errorCode, String funcName, String info) { }
    public void onEngineStateUpdate(ZegoEngineState state) { }
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) { }
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) { }
    public void onRoomOnlineUserCountUpdate(String roomID, int count) { }
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) { }
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) { }
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) { }
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) { }
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) { }
    public void onPublisherCapturedAudioFirstFrame() { }
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) { }
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) { }
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) { }
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) { }
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) { }
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) { }
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) { }
    public void onPlayerRecvAudioFirstFrame(String streamID) { }
    public void onPlayerRecvVideoFirstFrame(String streamID) { }
    public void onPlayerRenderVideoFirstFrame(String streamID) { }
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) { }
    public void onPlayerRecvSEI(String streamID, byte[] data) { }
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) { }
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) { }
    public void onCapturedSoundLevelUpdate(float soundLevel) { }
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) { }
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) { }
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) { }
    public void onDeviceError(int errorCode, String deviceName) { }
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) { }
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) { }
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) { }
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) { }
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) { }
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) { }
    public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) { }
    public void onNetworkModeChanged(ZegoNetworkMode mode) { }
    public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) { }
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) { }
}
