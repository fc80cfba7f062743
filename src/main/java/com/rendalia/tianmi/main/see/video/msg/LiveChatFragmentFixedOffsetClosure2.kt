/*
 * Returns a fixed offset of 10 dp, converted to pixels by dpToPx on each call.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.tools.others.dpToPx

internal object LiveChatFragmentFixedOffsetClosure2 : () -> Int {
    override fun invoke(): Int =
        dpToPx(10)
}
