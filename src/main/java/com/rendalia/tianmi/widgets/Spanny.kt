package com.rendalia.tianmi.widgets

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A SpannableStringBuilder that appends a piece of text with the spans that style only that piece.
 */
class Spanny() : SpannableStringBuilder() {

    constructor(text: CharSequence?, vararg spans: Any) : this() {
        append(text, *spans)
    }

    fun append(text: CharSequence?, vararg spans: Any): Spanny {
        val value = text ?: ""
        val start = length
        super.append(value)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    override fun append(text: CharSequence?): Spanny = append(text, *emptyArray<Any>())
}
