package com.rendalia.tianmi.bean.personal

/**
 * @param voiceHarassStatus 语音骚扰电话开关 1开启 0关闭
 * @param videoHarassStatus 视频骚扰电话开关 1开启 0关闭
 */
data class IndexOrderStatusBean(
    var videoHarassStatus: Int = 0,
    var voiceHarassStatus: Int = 0
)
