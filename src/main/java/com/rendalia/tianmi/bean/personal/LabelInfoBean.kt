/*
 * Holds one label's id, image, name and whether it is selected.
 */
package com.rendalia.tianmi.bean.personal

data class LabelInfoBean(
    var id: Int = 0,
    var labelImage: String? = null,
    var labelName: String? = null,
    var isSelected: Boolean = false
)
