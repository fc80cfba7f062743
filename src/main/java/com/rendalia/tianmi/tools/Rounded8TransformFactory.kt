/*
 * Each call builds a new rounded-corners transformation with an 8 dp radius converted to pixels,
 * zero margin and the default corner type.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.others.dpToPx

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object Rounded8TransformFactory : () -> RoundedCornersTransformation {
    override fun invoke(): RoundedCornersTransformation {
        return RoundedCornersTransformation(8.dpToPx(), 0)
    }
}
