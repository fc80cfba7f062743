// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): GL helpers.
package com.faceunity.gles.core;

import android.content.Context;

public class GlUtil {
    public static int getSupportGlVersion(Context context) {
        // Always 2; the demo asks the device.
        return 2;
    }
}
