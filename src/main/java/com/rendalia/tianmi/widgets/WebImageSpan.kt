package com.rendalia.tianmi.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image in a text, loaded from a url at the given size; until it arrives the place stays empty.
 * The text view it sits in is redrawn when the image is there.
 */
class WebImageSpan(targetView: TextView, url: String, private val width: Int, private val height: Int) : ReplacementSpan() {

    private var target: TextView = targetView
    private var drawable: Drawable? = null

    init {
        if (url.isNotEmpty()) {
            Glide.with(targetView.context.applicationContext).load(url).into(object : CustomTarget<Drawable>(width, height) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(0, 0, width, height)
                    drawable = resource
                    target.text = target.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    drawable = null
                }
            })
        }
    }

    fun updateTargetView(view: TextView) {
        target = view
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        canvas.save()
        canvas.translate(x, (top + (bottom - top - height) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
