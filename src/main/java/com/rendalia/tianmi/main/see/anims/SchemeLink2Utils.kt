/*
 * Turns message text marked up as [text|schema] into styled rich text, one line at a time. Plain
 * text between the bracket segments is copied as it is, and each schema picks an image, color or
 * bold span for its text, or no span. An image schema blocks while its bitmap loads, so
 * asyncRegexMessageMultiLines does the work on an IO thread and hands the result back on the UI
 * thread.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.widgets.VerticalImageSpan
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.bumptech.glide.Glide
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread

object SchemeLink2Utils {

    fun asyncRegexMessageMultiLines(input: String?, callback: (CharSequence) -> Unit) {
        runOnIOThread {
            val str = regexMessageMultiLines(input)
            runOnUIThread { callback(str) }
        }
    }

    fun regexMessageMultiLines(input: String?): CharSequence {
        val result = Spanny("")
        // A null input gives an empty result; a newline goes before every line but the first, so
        // blank lines and the line count are kept.
        input?.split("\n")?.forEachIndexed { index, s ->
            val curr = regexMessage(s)
            if (index != 0) {
                result.append("\n")
            }
            result.append(curr)
        }
        return result
    }

    private fun processSchema(schema: String): CharacterStyle? {
        return when {
            schema.startsWith("http") -> {
                // Blocks on get until Glide delivers a 26 dp square bitmap, so this must not run
                // on the UI thread.
                val bitmap = Glide.with(appContext)
                        .asBitmap().load(schema).submit(dpToPx(26), dpToPx(26)).get()
                VerticalImageSpan(appContext, bitmap)
            }
            schema.startsWith("color") -> {
                val color = getColor(schema.substring("color".length))
                ForegroundColorSpan(color)
            }
            schema == "b" -> {
                StyleSpan(Typeface.BOLD)
            }
            else -> null
        }
    }

    private fun regexMessage(input: String?): CharSequence {
        input ?: return ""

        val result = Spanny("")
        try {
            // Segments written as [text|schema]
            val matches = Regex("\\[(.+?)\\|(.+?)]")
                    .findAll(input)
                    .toList()
                    .filter { it.groups.size == 3 }

            // index marks where the unconsumed text starts; for "hi [Bob|b]!" the match covers
            // 3..9, so "hi " is copied, index becomes 10, and "!" is left for the tail.
            var index = 0
            matches.forEach { m ->
                m.groups[0]?.range?.let { range ->
                    result.append(input.substring(index, range.first))
                    index = range.last + 1

                    val text = m.groups[1]?.value?.trim() ?: ""
                    val schema = m.groups[2]?.value?.trim() ?: ""
                    (try { processSchema(schema) } catch (e: Exception) { e.printStackTrace(); null })?.also {
                        result.append(text, it)
                    } ?: kotlin.run {
                        result.append(text)
                    }
                }
            }

            val right = input.substring(Math.min(index, input.length))
            result.append(right)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Trims whitespace at both ends of the line; if anything above threw, whatever had been
        // built so far is returned.
        return result.trim()
    }

}
