/*
 * Serializable image URL with width and height, defaulting to null and zero.
 */
package com.rendalia.tianmi.bean.circle

import java.io.Serializable

data class DynamicImage(
    var imgUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Serializable
