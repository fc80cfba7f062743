// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): an encoder of the recorder; nothing is encoded, the muxer reports prepare and stop.
package com.faceunity.fulivedemo.utils.encoder;

public abstract class MediaEncoder {
    final MediaEncoderListener listener;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.listener = listener;
        muxer.addEncoder(this);
    }
}
