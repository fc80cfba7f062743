// Stand-in for the FaceUnity demo module's R (com.faceunity, not served): the one id a binding reads from it, the app's own id.
package com.faceunity;

public final class R {
    public static final class id {
        public static final int container = com.rendalia.tianmi.R.id.container;
    }
}
