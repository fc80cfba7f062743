// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the beauty values the panel last set, by control id (none are set here, so all are 0).
package com.faceunity.fulivedemo.entity;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static Filter sFilter;
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    private static final Map<Integer, Float> values = new HashMap<>();

    public static void init() {
        values.clear();
    }

    public static float getValue(int checkId) {
        Float value = values.get(checkId);
        return value == null ? 0f : value;
    }
}
