/*
 * TextureView that, once given an aspect ratio, sizes itself to keep that ratio by matching either
 * the available width or the available height; with no ratio set it takes the full measured size.
 */
package com.rendalia.tianmi.main.auth

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class RealPersonAuthPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {
    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * A zero in either value turns the ratio off; requestLayout forces a new measure pass so the
     * ratio applies.
     */
    fun setAspectRatio(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth != 0 && ratioHeight != 0) {
            // Example: 1080x1920 available with ratio 3:4; 1080 > 1920*3/4 = 1440 is false, so
            // height stays 1920 and width becomes 1440, wider than the space given.
            if (originWidth > originHeight * ratioWidth / ratioHeight) {
                setMeasuredDimension(originWidth, originWidth * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(originHeight * ratioWidth / ratioHeight, originHeight)
            }
        } else {
            setMeasuredDimension(originWidth, originHeight)
        }
    }
}
