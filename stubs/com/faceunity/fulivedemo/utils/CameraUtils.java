// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): camera helpers.
package com.faceunity.fulivedemo.utils;

import android.hardware.Camera;

public class CameraUtils {
    /** The usual sensor orientation: 270 for the front camera, 90 for the back one. */
    public static int getCameraOrientation(int cameraFacing) {
        // Fixed; the demo reads CameraInfo instead.
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
