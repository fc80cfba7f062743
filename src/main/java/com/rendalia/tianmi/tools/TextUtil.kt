/*
 * Builds spanned text from a server template by filling its placeholders in order, and cuts plain
 * text to a pixel width.
 */
package com.rendalia.tianmi.tools

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.widgets.WebImageSpan

/** Texts the server describes: coloured pieces and images put into a template. */
object TextUtil {

    /** Cuts a text with "…" so that it fits in maxWidth pixels drawn with paint. */
    fun ellipsizeText(text: String, paint: Paint, maxWidth: Int): String =
        TextUtils.ellipsize(text, TextPaint(paint), maxWidth.toFloat(), TextUtils.TruncateAt.END).toString()

    /**
     * The content of info with each "[xx]" replaced by the next param's text (in its colour, style
     * and underline) and each "[xxx]" covered by the next param's image of imageSize (or its w/h).
     * Text without a colour of its own takes info's colour, else defaultColor.
     */
    fun richText(info: PaoDaoInfo, view: TextView, defaultColor: String, imageSize: Int): CharSequence {
        // Null content gives an empty text, in which no placeholder is found.
        val builder = SpannableStringBuilder(info.content ?: "")
        val baseColor = info.color ?: defaultColor
        // The base colour covers the whole text first, and spans set later on placeholders draw
        // over it.
        builder.setSpan(ForegroundColorSpan(color(baseColor)), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Searching resumes from here, so text put in for a param is never searched for
        // placeholders.
        var start = 0
        // Params beyond the last placeholder match neither branch and are ignored.
        info.params?.forEach { param ->
            val text = builder.indexOf("[xx]", start)
            val image = builder.indexOf("[xxx]", start)
            // Whichever placeholder comes first takes the param, and "[xxx]" never matches "[xx]"
            // because its third character is x. Take "Hi [xx], see [xxx]" with Bob and then an
            // image. Bob replaces positions 3 to 6, giving "Hi Bob, see [xxx]", and the image then
            // covers [xxx] at 12 to 16.
            if (text != -1 && (image == -1 || text < image)) {
                val content = param.content ?: ""
                builder.replace(text, text + 4, content)
                val end = text + content.length
                builder.setSpan(ForegroundColorSpan(color(param.color ?: baseColor)), text, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(param.getTypeFaceStyle()), text, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (param.underline == 1) builder.setSpan(UnderlineSpan(), text, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end
            } else if (image != -1) {
                val w = param.w ?: imageSize
                val h = param.h ?: imageSize
                // The "[xxx]" text stays in the builder, and the image span is drawn in its place.
                builder.setSpan(WebImageSpan(view, param.content ?: "", w, h), image, image + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = image + 5
            }
        }
        return builder
    }

    private fun color(value: String): Int = try {
        Color.parseColor(value)
    } catch (e: Exception) {
        // An unparseable colour string falls back to white.
        Color.WHITE
    }
}
