/*
 * Holds a label's name and id, unselected unless stated.
 */
package com.rendalia.tianmi.bean

data class UserLabelInfo(
        val labelName: String,
        val id: Int,
        val selected: Boolean = false
)
