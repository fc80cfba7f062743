/*
 * Each call builds a new rounded-corners transformation that rounds only the top corners by 5 dp,
 * converted to pixels, with no margin.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.others.dpToPx

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object Rounded5TopTransformFactory : () -> RoundedCornersTransformation {
    override fun invoke(): RoundedCornersTransformation {
        return RoundedCornersTransformation(5.dpToPx(), 0, RoundedCornersTransformation.CornerType.TOP)
    }
}
