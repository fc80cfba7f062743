/*
 * Holds one pairing's two profile pictures, two nicknames, a balloon count and a member id, all
 * non-null.
 */
package com.rendalia.tianmi.bean.hd.nationalDay

data class NationalDayCpBean(
        val cpId: String,
        val boyProfilePicture: String,
        val girlProfilePicture: String,
        val boyNickName: String,
        val girlNickName: String,
        val balloonCount: Int,
        val memberId:Int
)
