/*
 * Holds a family's id, name and cover URL as a data class.
 */
package com.rendalia.tianmi.bean.groupchat

data class GroupDetailsBean(
    val familyId: Int,
    val familyName: String,
    val familyCoverUrl: String
)
