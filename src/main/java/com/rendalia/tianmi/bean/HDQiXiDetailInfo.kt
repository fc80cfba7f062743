/*
 * Carries the activity's background and rule images, both non-null and of different image types.
 */
package com.rendalia.tianmi.bean

data class HDQiXiDetailInfo(
    val backgroundUrl: ImageInfoV2,
    val ruleUrl: ImageInfo,
)
