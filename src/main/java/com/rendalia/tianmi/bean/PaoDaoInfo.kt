/*
 * Holds one PaoDaoInfo entry, mostly nullable, which may nest further entries in params; its
 * helpers turn styleType into a Typeface style, split showLocation into a list, and pass rich-text
 * building to TextUtil.
 */
package com.rendalia.tianmi.bean

import android.graphics.Typeface

data class PaoDaoInfo(
    val recordId: Int,
    val color: String?,
    val styleType: Int?,
    val content: String?,
    val click: String?,
    val params: List<PaoDaoInfo>?,
    val underline: Int?,
    val w: Int?,
    val h: Int?,
    val extra: String?,
    val otherBubbleUrl9: String?,
    val selfBubbleUrl9: String?,
    val otherBubbleTextColor: String?,
    val selfBubbleTextColor: String?,
    val bgImage: String?,
    val showLocation: String?, // comma-separated list of locations
    val showGender: Int
) {
    /**
     * Any other styleType, null included, yields Typeface.NORMAL.
     */
    fun getTypeFaceStyle() = when (styleType) {
        1 -> Typeface.BOLD
        2 -> Typeface.ITALIC
        3 -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }

    /**
     * Null yields an empty list, while an empty string yields one empty element.
     */
    fun getLocationList() = showLocation?.split(",") ?: listOf()

    fun richText(view: android.widget.TextView, defaultColor: String, imageSize: Int): CharSequence =
        com.rendalia.tianmi.tools.TextUtil.richText(this, view, defaultColor, imageSize)
}
