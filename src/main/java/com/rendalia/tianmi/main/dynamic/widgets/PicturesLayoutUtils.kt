/*
 * Small helpers for the post pictures: a Glide transformation that crops and rounds images, and a
 * screen-width accessor.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.rendalia.tianmi.tools.others.dpToPx

/** The post pictures' rounded corners (centre-cropped, 6dp). */
object TransformUtil {
    /**
     * MultiTransformation applies its parts in order, so the bitmap is cropped first and the
     * corners are then rounded on the cropped result.
     */
    fun createRoundedTransformation(): Transformation<Bitmap> = MultiTransformation(CenterCrop(), RoundedCorners(6.dpToPx()))
}

object UIUtil {
    fun getScreenWidth(): Int = com.rendalia.tianmi.tools.others.getScreenWidth()
}
