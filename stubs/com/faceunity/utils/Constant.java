// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): its constants.
package com.faceunity.utils;

import android.os.Environment;

public class Constant {
    public static final String VIDEO_FILE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final long NANO_IN_ONE_MILLI_SECOND = 1000000L;
}
