/*
 * Gives a fixed 27 dp width, converted to pixels on every call.
 */
package com.rendalia.tianmi.main.see.voice.msg

import com.rendalia.tianmi.tools.others.dpToPx

internal object IMChatHelperRoleWidthsClosure2 : () -> Int {
    override fun invoke(): Int {
        return 27.dpToPx()
    }
}
