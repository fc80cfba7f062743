// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): its settings store; nothing is stored here.
package com.faceunity.utils;

import android.content.Context;

public class PreferenceUtil {
    public static void init(Context context) { }
}
