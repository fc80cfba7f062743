/*
 * Carries a viewer's fan card, fan level, nickname and optional name text color.
 */
package com.rendalia.tianmi.bean.live.fans

data class LiveAdmissionInfo(
    val fansCardUrl: String,
    val fansLevel: Int,
    val nickName: String,
    val nameTextColor: String?
)
