/*
 * Immutable image record pairing a URL string with integer width and height.
 */
package com.rendalia.tianmi.bean

data class ImageInfo(
    val imageUrl: String,
    val width: Int,
    val height: Int
)
