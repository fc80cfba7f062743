/*
 * Holds capture size, bitrate, frame rate, app id and sign, each nullable.
 */
package com.rendalia.tianmi.bean

data class ZegoConfigsInfo(
    val zegoCaptureHeight: Int?,
    val zegoCaptureWidth: Int?,
    val zegoBitrate: Int?,
    val zegoFps: Int?,
    val zegoAppIdStr: Long?,
    val zegoSignStr: String?
)
