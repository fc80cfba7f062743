package com.rendalia.tianmi.widgets.dynamic.play

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.rendalia.tianmi.tools.others.dpToPx

/** Rounds a video view's corners by radius dp (used with clipToOutline). */
class TextureVideoViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dpToPx(radius.toInt()).toFloat())
    }
}
