/*
 * Immutable record pairing two nicknames and profile pictures with nullable counts, a status, and
 * nested GqRankDateInfo and GqMoonCakeInfo lists.
 */
package com.rendalia.tianmi.bean.hd

data class GqDetailInfo(
    val rankTabList: List<GqRankDateInfo>?,
    val cpStatus: Int?,
    val boyNickName: String?,
    val boyProfilePicture: String?,
    val memberId: Int?,
    val girlNickName: String?,
    val girlProfilePicture: String?,
    val balloonCount: Int?,
    val moonCakeBags: List<GqMoonCakeInfo>?,
    val moonCakeCount: Int?,
    val dbUuid: String?
)
