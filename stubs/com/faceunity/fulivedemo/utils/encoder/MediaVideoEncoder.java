// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the video encoder; frames are dropped.
package com.faceunity.fulivedemo.utils.encoder;

import android.opengl.EGLContext;

public class MediaVideoEncoder extends MediaEncoder {
    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
    }

    protected int calcBitRate() {
        // Always 0; the demo derives it from frame size.
        return 0;
    }

    public void setEglContext(EGLContext sharedContext) { }

    public boolean frameAvailableSoon(int texId, float[] texMatrix, float[] mvpMatrix) {
        return false;
    }
}
