/*
 * Turns a notice's content template into styled text for a TextView. The whole text takes the
 * notice color, then each param in turn fills the next "[xx]" with shortened colored text or puts
 * an image from its content over the next "[xxx]". The Spannable is built on the first request and
 * cached, and later calls only point its image spans at the new view.
 */
package com.rendalia.tianmi.bean.tv

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.WebImageSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TVDataBean(
      @SerializedName("color") val color: String?,
      @SerializedName("content") val content: String,
      @SerializedName("lockShow") val lockShow: Int,
      @SerializedName("params") val params: List<Param>?,
      @SerializedName("profilePicture") val profilePicture: String,
      @SerializedName("showTime") val showTime: Long
) {

  /**
   * One placeholder value, used in list order; color falls back to the notice color.
   */
  data class Param(
        @SerializedName("color") val color: String?,
        @SerializedName("content") val content: String?
  )

  @Expose
  private var formattedContent: CharSequence? = null

  /**
   * The first call builds and caches the text; later calls reuse it so images need not load again.
   */
  fun getFormattedContent(targetView: TextView): CharSequence {
    if (formattedContent == null) {
      formattedContent = buildFormattedContent(targetView)
    } else {
      // This cast holds because buildFormattedContent returns a Spannable.
      val spannable = formattedContent as Spannable
      spannable.getSpans(0, spannable.length, WebImageSpan::class.java).forEach {
        it.updateTargetView(targetView)
      }
    }
    return formattedContent!!
  }

  private fun buildFormattedContent(targetView: TextView): Spannable {
    val afterFind = content
    val builder = SpannableStringBuilder(afterFind)
    builder.setSpan(ForegroundColorSpan(parseColor(color ?: "#FFFFFF")), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    var start = 0
    params?.forEach {
      // Searching from start skips text already inserted, so a placeholder-like string inside a
      // param cannot match. Example: "A[xx]B[xxx]" with params p1 ("Bob") and p2: p1 replaces
      // positions 1..5, giving "ABobB[xxx]" and start 4, and p2 then gets an image span over
      // 5..10.
      val iRplace = builder.indexOf("[xx]", start)
      val iImage = builder.indexOf("[xxx]", start)

      //找第一个标签
      val imageFirst = iRplace != -1 && (iRplace < iImage || iImage == -1)

      if (imageFirst) {
        // Caps the text at six times the font size in pixels, so 36px text allows 216px.
        val content =
              TextUtil.ellipsizeText(it.content
                    ?: "", targetView.paint, (targetView.paint.textSize * 6).toInt())

        builder.replace(iRplace, iRplace + 4, content)

        val currentStart = iRplace
        val currentEnd = iRplace + content.length
        start = currentEnd
        builder.setSpan(ForegroundColorSpan(parseColor(it.color ?: color ?: "#FFFFFF")), currentStart, currentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      } else {
        // A param left with no placeholder of either kind changes nothing.
        if (iImage != -1) {
          val currentStart = iImage
          // "[xxx]" stays in the text, and the 12dp image span covers its five characters.
          val currentEnd = currentStart + 5
          start = currentEnd
          builder.setSpan(WebImageSpan(targetView, it.content
                ?: "", Util.dpToPx(12), Util.dpToPx(12)), currentStart, currentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
    return builder
  }

  /**
   * A color string that fails to parse gives 0, a fully transparent color.
   */
  private fun parseColor(color: String): Int {
    return try {
      Color.parseColor(color)
    } catch (ignore: Throwable) {
      0
    }
  }
}
