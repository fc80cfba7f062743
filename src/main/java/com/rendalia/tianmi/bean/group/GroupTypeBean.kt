/*
 * Pairs a group type's numeric id with its display name.
 */
package com.rendalia.tianmi.bean.group

data class GroupTypeBean(
    val typeId: Int,
    val typeName: String
)
