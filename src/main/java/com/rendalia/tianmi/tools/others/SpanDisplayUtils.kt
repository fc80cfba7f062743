package com.rendalia.tianmi.tools.others

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds a text piece by piece: append starts a piece, setForegroundColor colours the last piece,
 * create gives the text.
 */
class SpanDisplayUtils {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence?): SpanDisplayUtils {
        start = builder.length
        builder.append(text ?: "")
        return this
    }

    fun setForegroundColor(color: Int): SpanDisplayUtils {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder = builder
}
