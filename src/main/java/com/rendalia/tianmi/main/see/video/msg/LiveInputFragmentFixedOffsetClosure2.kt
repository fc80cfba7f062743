/*
 * Returns an offset of minus 10 dp, converted to pixels on each call.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.tools.others.dpToPx

internal object LiveInputFragmentFixedOffsetClosure2 : () -> Int {

    override fun invoke(): Int {
        return dpToPx(-10)
    }

}
