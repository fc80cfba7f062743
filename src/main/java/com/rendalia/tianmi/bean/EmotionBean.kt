/*
 * Pairs a name with a code point, defaulting emotionString to that code point's UTF-16 text.
 */
package com.rendalia.tianmi.bean

class EmotionBean(
    val emotionInt: Int,
    val emotionName: String,
    val emotionString: String = String(Character.toChars(emotionInt))
)
