/*
 * Each call builds a new rounded-corners transformation with a 6 dp radius converted to pixels,
 * zero margin and the default corner type.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.others.dpToPx

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object Rounded6TransformFactory : () -> RoundedCornersTransformation {
    override fun invoke(): RoundedCornersTransformation {
        return RoundedCornersTransformation(6.dpToPx(), 0)
    }
}
