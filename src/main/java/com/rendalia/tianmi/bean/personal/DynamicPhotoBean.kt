/*
 * Holds a photo path, a type defaulting to 101, and a checked flag.
 */
package com.rendalia.tianmi.bean.personal

data class DynamicPhotoBean(
    var path: String? = null,
    var type: Int = 101,
    var isChecked: Boolean = false,
)
