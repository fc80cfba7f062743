/*
 * Fan-card record for one anchor's room: member, fan level, card image, wear status and live
 * status.
 */
package com.rendalia.tianmi.bean.live.fans

data class InAnchorBean(
    val fbUuid: String,
    val roomNo: String,
    val memberId: Int,
    val profilePicture: String,
    val nickName: String,
    val fansLevel: Int,
    val fansCardUrl: String,
    val fcName: String,

    var fansCardWearStatus: Int,
    val liveStatus: Int
)
