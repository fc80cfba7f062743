/*
 * Same shape as ImageInfo, except the URL field is named imgUrl.
 */
package com.rendalia.tianmi.bean

data class ImageInfoV2(
    val imgUrl: String,
    val width: Int,
    val height: Int
)
