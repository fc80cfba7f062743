/*
 * Immutable record of one couple: both partners' pictures and nicknames, plus two item counts.
 */
package com.rendalia.tianmi.bean.hd.zq

data class ZqCpItemBean(
    val cpId: String,
    val boyProfilePicture: String,
    val girlProfilePicture: String,
    val boyNickName: String,
    val girlNickName: String,
    val moonCakeCount: Int, // 月饼数量
    val flowerLampCount: Int, // 孔明灯数量
    val memberId: Int
)
