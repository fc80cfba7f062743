/*
 * Clips an image view's content to a circle, or to a rectangle with four separately sized rounded
 * corners, and can force a square measure. The normal image drawing is rendered into an offscreen
 * bitmap that is created in onSizeChanged. That bitmap is then composited onto a saved layer
 * through a path mask with SRC_IN, so only pixels inside the path remain. setupPath rebuilds the
 * mask from the current size, padding, circle flag and corner radii. The setters, setPadding and
 * onSizeChanged all call it again after changing any of these.
 */
package com.rendalia.tianmi.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import com.rendalia.tianmi.R

class RoundImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

  private var bitmap: Bitmap? = null
  private var bitmapCanvas: Canvas? = null
  /**
   * Radii are in pixels and are clamped to half the shorter content side when the path is built.
   */
  private val cornerRadius: Array<Int> = arrayOf(0, 0, 0, 0) // top-left, top-right, bottom-right, bottom-left
  private val path = Path()
  /**
   * SRC_IN keeps the bitmap's colors only where the already drawn path has alpha.
   */
  private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  private val layerRect = RectF()
  /**
   * The color only fills the mask path and never shows, because SRC_IN replaces it with the
   * bitmap's pixels.
   */
  private val paint = Paint().apply {
    isAntiAlias = true
    color = Color.RED
  }

  private var circle: Boolean = false
  private var square: Boolean = false


  init {
    attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.RoundImageView).also { ta ->
        circle = ta.getBoolean(4, false)
        square = ta.getBoolean(5, false)
        // Circle mode skips reading the corner radii, so they stay zero; each corner attribute
        // falls back to the shared default radius.
        if (!circle) {
          ta.getDimensionPixelSize(3, 0).let { defaultCornerRadius ->
            cornerRadius[0] = ta.getDimensionPixelSize(6, defaultCornerRadius)
            cornerRadius[1] = ta.getDimensionPixelSize(7, defaultCornerRadius)
            cornerRadius[2] = ta.getDimensionPixelSize(1, defaultCornerRadius)
            cornerRadius[3] = ta.getDimensionPixelSize(0, defaultCornerRadius)
          }
        }
      }.recycle()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (square) {
      // Each side is the measured size, capped by the max size when that is positive. The larger
      // side is then used for both, so 300x200 becomes 300x300.
      val w = if (maxWidth > 0 && measuredWidth < maxWidth) measuredWidth else maxWidth
      val h = if (maxHeight > 0 && measuredHeight < maxHeight) measuredHeight else maxHeight
      if (w > h) {
        setMeasuredDimension(w, w)
      } else {
        setMeasuredDimension(h, h)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The bitmap is recreated only when the size really changes and both sides are positive, so a
    // zero size leaves it null.
    if ((oldw != w || oldh != h) && w > 0 && h > 0) {
      layerRect.set(0f, 0f, w.toFloat(), h.toFloat())
      bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
        bitmapCanvas = Canvas(it)
      }
      setupPath()
    }
  }


  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    super.setPadding(left, top, right, bottom)
    setupPath()
  }

  override fun onDraw(canvas: Canvas) {
    // Before the first positive size there is no bitmap, and nothing is drawn.
    val bm = bitmap ?: return
    bm.eraseColor(Color.TRANSPARENT)
    // The image is drawn into the offscreen bitmap rather than onto the screen.
    super.onDraw(bitmapCanvas!!)
    paint.xfermode = null
    // The separate layer makes SRC_IN compose only against the mask path, not against content
    // already behind the view.
    canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG)
    canvas.drawPath(path, paint)
    // The path must be drawn first without a xfermode so that it becomes the destination the
    // bitmap is masked by.
    paint.xfermode = xfermode
    canvas.drawBitmap(bm, 0f, 0f, paint)
    canvas.restore()
  }

  fun setCircle(circle: Boolean) {
    this.circle = circle
    setupPath()
  }

  fun isCircle(): Boolean = circle


  fun setCornerRadius(cornerRadiusPx: Int) {
    setCornerRadius(cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx)
  }

  fun setCornerRadius(topLeftCornerRadiusPx: Int, topRightCornerRadiusPx: Int, bottomRightCornerRadiusPx: Int, bottomLeftCornerRadiusPx: Int) {
    cornerRadius[0] = topLeftCornerRadiusPx
    cornerRadius[1] = topRightCornerRadiusPx
    cornerRadius[2] = bottomRightCornerRadiusPx
    cornerRadius[3] = bottomLeftCornerRadiusPx
    setupPath()
  }

  private fun setupPath() {
    path.apply {
      reset()
      val contentWidth = width - paddingLeft - paddingRight
      val contentHeight = height - paddingTop - paddingBottom
      if (circle) {
        // The circle is centred in the content area, and its radius is half the shorter content
        // side.
        addCircle(contentWidth / 2f + paddingStart, contentHeight / 2f + paddingTop, Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW)
      } else {
        val l = paddingLeft.toFloat()
        val t = paddingTop.toFloat()
        val r = width.toFloat() - paddingRight
        val b = height.toFloat() - paddingBottom
        // For example, 100x60 content gives maxCorner 30, so a requested radius of 40 is drawn as
        // 30. Each corner is a quadratic curve whose control point is the rectangle's corner.
        val maxCorner = Math.min(contentWidth, contentHeight) / 2
        val c0 = minOf(cornerRadius[0], maxCorner).toFloat()
        moveTo(l, t + c0)
        quadTo(l, t, l + c0, t)
        val c1 = minOf(cornerRadius[1], maxCorner).toFloat()
        lineTo(r - c1, t)
        quadTo(r, t, r, t + c1)
        val c2 = minOf(cornerRadius[2], maxCorner).toFloat()
        lineTo(r, b - c2)
        quadTo(r, b, r - c2, b)
        val c3 = minOf(cornerRadius[3], maxCorner).toFloat()
        lineTo(l + c3, b)
        quadTo(l, b, l, b - c3)
      }
      close()
    }
    // Redraws so that the new mask takes effect.
    invalidate()
  }

}
