package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.main.see.msg.IMMessage

/**
 * Levels 0 and 1, and a null level, keep the caller's color; 2 to 5 map to fixed ARGB colors and
 * any other value gets the last color.
 */
fun provideVipTextColor(vipLevel: Int?, defaultColor: Int): Int {
    return when (vipLevel) {
        0 -> defaultColor
        1 -> defaultColor
        2 -> 0xFFDD9225.toInt()
        3 -> 0xFF7399FF.toInt()
        4 -> 0xFF5CE6FF.toInt()
        5 -> 0xFFB988FF.toInt()
        else -> return 0xFFFAED69.toInt()
    }
}

fun testIMMessage(): IMMessage? {
    return null
}
