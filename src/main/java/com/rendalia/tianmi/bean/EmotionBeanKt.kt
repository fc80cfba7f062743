/*
 * Tests whether a given string exactly equals an emotion's stored string form.
 */
@file:JvmName("EmotionBeanKt")

package com.rendalia.tianmi.bean

fun EmotionBean.isEmotionDrawable(emotionChar: String): Boolean {
    return this.emotionString == emotionChar
}
