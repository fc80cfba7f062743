/*
 * Integer codes that tell an audio call (1) from a video call (2).
 */
package com.rendalia.tianmi.main.t1v1

object T1v1Constants {
    const val CALL_TYPE_AUDIO = 1
    const val CALL_TYPE_VIDEO = 2
}
