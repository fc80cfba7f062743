// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the recorder; it writes no file, but tells its encoders' listeners of prepare and stop.
package com.faceunity.fulivedemo.utils.encoder;

import java.util.ArrayList;
import java.util.List;

public class MediaMuxerWrapper {
    private final List<MediaEncoder> encoders = new ArrayList<>();

    public MediaMuxerWrapper(String outputPath) { }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() {
        for (MediaEncoder e : encoders) if (e.listener != null) e.listener.onPrepared(e);
    }

    public void startRecording() { }

    public void stopRecording() {
        for (MediaEncoder e : encoders) if (e.listener != null) e.listener.onStopped(e);
    }
}
