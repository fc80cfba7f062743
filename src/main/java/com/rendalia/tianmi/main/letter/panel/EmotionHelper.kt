/*
 * Lists the 80 emoticons U+1F600 to U+1F64F and turns their code points into text or beans, so the
 * panels insert each emoji as a character and can check whether a string is one of them.
 */
package com.rendalia.tianmi.main.letter.panel

import android.content.Context
import android.text.Spannable
import com.rendalia.tianmi.bean.EmotionBean

/**
 * The emoji of the chat and comment panels: unicode emoticons (U+1F600..U+1F64F), typed into the
 * text as their characters, so texts show them as they are.
 */
object EmotionHelper {

    /**
     * Built once as a fixed list; isEmotion looks a value up in it linearly.
     */
    private val emotionList: List<Int> = (0x1F600..0x1F64F).toList()

    fun queryEmotionList(): List<Int> = emotionList

    /**
     * Each bean pairs the code point with its lowercase hex text, e.g. 0x1F600 gives "1f600".
     */
    fun queryEmotionBeans(): List<EmotionBean> = emotionList.map { EmotionBean(it, Integer.toHexString(it)) }

    /**
     * Character.toChars gives two chars for these code points, e.g. 0x1F600 becomes a surrogate
     * pair.
     */
    fun getEmojiStringByUnicode(unicode: Int): String = String(Character.toChars(unicode))

    /** Whether the text is one emoji of the panel (two chars, a surrogate pair). */
    fun isEmotion(text: String): Boolean = text.codePointCount(0, text.length) == 1 && text.codePointAt(0) in emotionList

    /** The emoji are characters of the text, so nothing needs replacing: the text comes back as it is. */
    fun replaceEmotionToDrawable(text: Spannable, context: Context, start: Int = 0, size: Int = 0, scale: Float = 1f): Spannable = text
}
