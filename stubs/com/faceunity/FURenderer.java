// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the beauty renderer, passing frames through unchanged; the beauty settings have no effect.
package com.faceunity;

import android.content.Context;

public class FURenderer implements OnFUControlListener {
    public static final int FU_ADM_FLAG_EXTERNAL_OES_TEXTURE = 1;

    /**
     * Empty here; the demo's renderer sets up the FaceUnity SDK with its data in this call.
     */
    public static void initFURenderer(Context context) { }

    public static class Builder {
        public Builder(Context context) { }

        public Builder maxFaces(int maxFaces) { return this; }

        public Builder inputTextureType(int type) { return this; }

        public Builder setExternalInputType(int type) { return this; }

        public Builder inputImageOrientation(int orientation) { return this; }

        /**
         * The options set on this builder are all dropped; the demo's renderer is set up by them.
         */
        public FURenderer build() { return new FURenderer(); }
    }

    public void onSurfaceCreated() { }

    public void onSurfaceDestroyed() { }

    public void onCameraChange(int cameraFacing, int cameraOrientation) { }

    public void setBeautificationOn(boolean on) { }

    /** Copies the NV21 input into the output buffer and returns the input texture. */
    public int onDrawFrame(byte[] img, int tex, int w, int h, byte[] readBackImg, int readBackW, int readBackH) {
        if (img != null && readBackImg != null) System.arraycopy(img, 0, readBackImg, 0, Math.min(img.length, readBackImg.length));
        return tex;
    }

    public void onBlurLevelSelected(float level) { }
    public void onColorLevelSelected(float level) { }
    public void onRedLevelSelected(float level) { }
    public void onEyeBrightSelected(float level) { }
    public void onToothWhitenSelected(float level) { }
    public void onEyeEnlargeSelected(float level) { }
    public void onCheekThinningSelected(float level) { }
    public void onCheekNarrowSelected(float level) { }
    public void onCheekVSelected(float level) { }
    public void onCheekSmallSelected(float level) { }
    public void onIntensityChinSelected(float level) { }
    public void onIntensityForeheadSelected(float level) { }
    public void onIntensityNoseSelected(float level) { }
    public void onIntensityMouthSelected(float level) { }
    public void setRemovePouchStrength(float strength) { }
    public void setRemoveNasolabialFoldsStrength(float strength) { }
    public void setCanthusIntensity(float intensity) { }
    public void setEyeSpaceIntensity(float intensity) { }
    public void setEyeRotateIntensity(float intensity) { }
    public void setLongNoseIntensity(float intensity) { }
    public void setPhiltrumIntensity(float intensity) { }
    public void setSmileIntensity(float intensity) { }
    public void onFilterLevelSelected(float level) { }
    public void onFilterNameSelected(String name) { }
}
