/*
 * Holds a label's text together with its text and background color strings.
 */
package com.rendalia.tianmi.bean

data class CardItemColorBean(
    val text: String,
    val textColor: String,//文本颜色
    val bgColor: String//背景
)
