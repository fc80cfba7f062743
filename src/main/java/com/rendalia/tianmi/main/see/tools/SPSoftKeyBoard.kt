/*
 * Stores the last measured soft-keyboard height in shared preferences under one key; reads give 0
 * until something is written.
 */
package com.rendalia.tianmi.main.see.tools

import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spWrite

/**
 * 上次软键盘的高度（表情面板用同样的高度）。
 */
object SPSoftKeyBoard {
    private const val KEY = "soft_keyboard_height"

    var softKeyBoardHeight: Int
        get() = spReadInt(KEY, 0)
        set(value) = spWrite(KEY, value)
}
