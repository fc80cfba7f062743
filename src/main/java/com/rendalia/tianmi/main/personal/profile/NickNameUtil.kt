/*
 * Cuts the nickname one character at a time until the prefix plus "…" fits maxWidth, and returns
 * just "…" if nothing fits. A maxWidth of zero or less returns the whole name.
 */
package com.rendalia.tianmi.main.personal.profile

import android.graphics.Paint

/**
 * 昵称超出可用宽度时截断并以"…"结尾；name 为 null 时返回空串。
 */
object NickNameUtil {
    fun calc(maxWidth: Int, name: CharSequence?, paint: Paint): String {
        val nickName = name?.toString() ?: ""
        if (maxWidth <= 0 || paint.measureText(nickName) <= maxWidth) return nickName
        var end = nickName.length
        while (end > 0 && paint.measureText(nickName, 0, end) + paint.measureText("…") > maxWidth) end--
        return nickName.substring(0, end) + "…"
    }
}
