// Stand-in for the ZEGO Express SDK's engine (im.zego.zegoexpress, not served by Maven Central): no audio or video (a preview shows a blank frame); room login, publish and play report success to the event handler on the main thread.
package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler handler;
    private String publishingStreamID;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine(eventHandler);
        return engine;
    }

    /** Drops the one engine, so the next createEngine builds a new one; the callback runs at once. */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        engine = null;
        if (callback != null) callback.onDestroyCompletion();
    }

    public static void setEngineConfig(ZegoEngineConfig config) { }

    private void post(Event event) {
        main.post(() -> {
            if (handler != null) event.send(handler);
        });
    }

    private interface Event {
        void send(IZegoEventHandler handler);
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
    }

    public void logoutRoom(String roomID) {
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
        // The SDK first reports PUBLISH_REQUESTING and only then PUBLISHING; this stub skips the
        // requesting state.
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamID = publishingStreamID;
        publishingStreamID = null;
        if (streamID != null) post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        // The SDK first reports PLAY_REQUESTING before PLAYING; here PLAYING and the first-frame
        // event follow at once.
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
        post(h -> h.onPlayerRenderVideoFirstFrame(streamID));
    }

    public void stopPlayingStream(String streamID) {
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
    }

    public void enableHardwareDecoder(boolean enable) { }

    public void enableHardwareEncoder(boolean enable) { }

    public void setDebugVerbose(boolean enable, ZegoLanguage language) { }

    public void setVideoConfig(ZegoVideoConfig config) { }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) { }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) { }

    /** The SDK takes a CDN config here; the app passes the push URL, or null. */
    public void enablePublishDirectToCDN(boolean enable, String url) { }

    /** The camera's picture: a preview TextureView gets a surface, so a (blank) frame can be read from it. */
    public void startPreview(ZegoCanvas canvas) {
        if (canvas != null && canvas.view instanceof TextureView && !((TextureView) canvas.view).isAvailable())
            ((TextureView) canvas.view).setSurfaceTexture(new SurfaceTexture(0));
    }

    public void stopPreview() { }

    public void useFrontCamera(boolean enable) { }

    public void mutePublishStreamAudio(boolean mute) { }

    public void mutePublishStreamVideo(boolean mute) { }

    public void mutePlayStreamAudio(String streamID, boolean mute) { }

    public void mutePlayStreamVideo(String streamID, boolean mute) { }

    public void setBuiltInSpeakerOn(boolean enable) { }

    /**
     * No sound-level callbacks ever arrive here, while the SDK reports levels at this interval
     * until stopped.
     */
    public void startSoundLevelMonitor(int millisecond) { }

    public void stopSoundLevelMonitor() { }
}
