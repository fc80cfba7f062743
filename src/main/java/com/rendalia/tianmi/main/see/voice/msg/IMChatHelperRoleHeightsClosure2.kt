/*
 * Gives a fixed 15 dp height, converted to pixels on every call.
 */
package com.rendalia.tianmi.main.see.voice.msg

import com.rendalia.tianmi.tools.others.dpToPx

internal object IMChatHelperRoleHeightsClosure2 : () -> Int {
    override fun invoke(): Int {
        return 15.dpToPx()
    }
}
