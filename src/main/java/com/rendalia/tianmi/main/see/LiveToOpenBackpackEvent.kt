package com.rendalia.tianmi.main.see

/**
 * 打开礼物面板的背包页
 */
data class LiveToOpenBackpackEvent(val tabIndex: Int)
