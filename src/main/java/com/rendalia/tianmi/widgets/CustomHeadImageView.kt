/*
 * Shows a circular avatar inside a surrounding frame, where the frame is either an SVGA animation
 * or a static image, chosen by URL suffix. set passes to loadUrl, which shrinks the avatar by
 * borderRatio, sets margins from the leftover width, loads the circle-cropped avatar and then
 * picks which frame view is visible. SVGA frames are decoded asynchronously through the shared
 * parser. If decoding finishes while the view is detached, pendingSvgaStart defers startAnimation
 * to onAttachedToWindow, and onDetachedFromWindow stops any running animation.
 */
package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.load
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.android.synthetic.main.layout_dynamic_head.view.*
import java.net.MalformedURLException
import java.net.URL

class CustomHeadImageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs) {

  private val logger by lazy { Logger(javaClass.simpleName) }

  private val parserSvga: SVGAParser by lazy { SVGAParser.shareParser() }

  /**
   * 头像占自定义头像view的 ？分之一 默认  1 /1.15
   */
  private val borderRatio: Float = 1.15f;

  /**
   * Set when an SVGA decode completes while the view is detached; onAttachedToWindow reads and
   * clears it.
   */
  private var pendingSvgaStart = false


  init {
    LayoutInflater.from(context).inflate(R.layout.layout_dynamic_head, this)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Only in the layout editor preview, where the margin is derived from the measured width using
    // the same ratio as loadUrl.
    if (this@CustomHeadImageView.isInEditMode) {
      val avatarSize = (w / borderRatio).toInt()
      val margin = w - avatarSize
      (imgDynamicHeadUrl.layoutParams as? MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
    }
  }

  fun set(headUrl: String?, svgaUrl: String?, expectedViewWidth: Int) {
    logger.i("loadUrl set headUrl=$headUrl  svgaUrl=$svgaUrl")
    loadUrl(headUrl, svgaUrl, expectedViewWidth)
  }

  private fun loadUrl(headUrl: String?, svgaUrl: String?, expectedViewWidth: Int) {
    // For example, expectedViewWidth 115 gives avatarSize 100 and a margin of 15 on every side.
    val avatarSize = (expectedViewWidth / borderRatio).toInt()
    logger.i("loadUrl ${expectedViewWidth} avatarSize $avatarSize headUrl ${headUrl} svgaUrl ${svgaUrl}")
    val margin = expectedViewWidth - avatarSize
    (imgDynamicHeadUrl.layoutParams as? MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
    // A null or empty headUrl leaves whatever avatar was loaded before in place.
    if (!headUrl.isNullOrEmpty()) {
      imgDynamicHeadUrl.load(ImageCached.thumbnail(headUrl, avatarSize), transformation = Injections.transformCropCircle)
    }
    if (!svgaUrl.isNullOrEmpty()) {
      // Only a .svga suffix selects the animated frame; any other non-empty URL is loaded as a
      // static thumbnail at the full expected width.
      if (svgaUrl.endsWith(".svga")) {
        loadSvga(svgaUrl)
        imgDynamicHeadSvga.visibility = View.VISIBLE
        imgStaticHeadUrl.visibility = View.GONE
      } else {
        imgDynamicHeadSvga.visibility = View.GONE
        imgStaticHeadUrl.visibility = View.VISIBLE
        imgStaticHeadUrl.load(ImageCached.thumbnail(svgaUrl, expectedViewWidth))
      }
    } else {
      // With no frame URL both frame views are hidden.
      imgDynamicHeadSvga.visibility = View.GONE
      imgStaticHeadUrl.visibility = View.GONE
    }
  }

  private fun loadSvga(svgaUrl: String) {
    try {
      // A malformed string throws here and is only printed below, so the SVGA view is still made
      // visible by loadUrl but gets no video item.
      val url = URL(svgaUrl)
      val callback = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
          logger.i("svga onComplete() svgaUrl $svgaUrl")
          imgDynamicHeadSvga?.setVideoItem(videoItem)
          // The decode callback can arrive after the view left the window, so the animation starts
          // only when attached and is otherwise deferred.
          if (isAttachedToWindow) {
            imgDynamicHeadSvga?.startAnimation()
          } else {
            pendingSvgaStart = true
          }
        }

        // A failed decode is only logged, and the SVGA view keeps whatever visibility loadUrl gave
        // it.
        override fun onError() {
          logger.i("svga onError() svgaUrl $svgaUrl")
        }
      }
      parserSvga.decodeFromURL(url, callback)
    } catch (ex: MalformedURLException) {
      ex.printStackTrace()
    }
  }


  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (pendingSvgaStart) {
      // The flag is cleared first, so later reattachments do not restart the animation. The
      // animation is skipped if a later loadUrl hid the SVGA view.
      pendingSvgaStart = false
      if (imgDynamicHeadSvga != null && imgDynamicHeadSvga.visibility == View.VISIBLE) {
        imgDynamicHeadSvga.startAnimation()
      }
    }
  }

  override fun onDetachedFromWindow() {
    // A stopped animation is not restarted on reattach unless a new decode sets pendingSvgaStart.
    if (imgDynamicHeadSvga != null && imgDynamicHeadSvga.isAnimating) {
      imgDynamicHeadSvga.stopAnimation(true)
    }
    super.onDetachedFromWindow()
  }
}
