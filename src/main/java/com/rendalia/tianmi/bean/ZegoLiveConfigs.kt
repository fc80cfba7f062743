package com.rendalia.tianmi.bean

/**
 * @Description:zg推流画面配置
 */
data class ZegoLiveConfigs(
    val zegoCaptureHeight: Int,
    val zegoCaptureWidth: Int,
    val zegoBitrate: Int,
    val zegoFps: Int
)
