/*
 * Immutable label record with an id, name, language and normal and selected image references.
 */
package com.rendalia.tianmi.bean.studio.info

data class LiveLabelBean(
    val id: Int,
    val labelNormalImage: String?,
    val labelSelectedImage: String?,
    val labelName: String?,
    val language: String?
)
