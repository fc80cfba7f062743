// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the audio encoder; nothing is recorded.
package com.faceunity.fulivedemo.utils.encoder;

public class MediaAudioEncoder extends MediaEncoder {
    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }
}
