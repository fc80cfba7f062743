/*
 * Holds a fan group's base details.
 */
package com.rendalia.tianmi.bean.live.fans

/**
 * The picture list and explain URL have defaults, and giftId and the explain URL are nullable.
 */
data class FanGroupBaseBean(
//    声网fansGroupUuid
    val fcUuid: String,
    val profilePicture: String,
    val fcName: String,
    val groupUserPictureList: MutableList<String> = mutableListOf(),
    val fansGroupCount: Int,
    val groupExplainUrl: String? = "",
    val fansGroupIn: Int,
    val fansNameUpdateStatus: Int,
    val fansGroupInDiamond: Int,
    val giftId: Int?,
)
