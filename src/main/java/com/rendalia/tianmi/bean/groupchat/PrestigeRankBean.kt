/*
 * Data holders for a family charm ranking: the outer bean holds one member's ranking and myCharm
 * beside rankingList of entries.
 */
package com.rendalia.tianmi.bean.groupchat

/**
 * 家族内个人 魅力值排名
 */
data class PrestigeRankBean(
    val memberId: Int,
    val nickName: String,
    val gender: Int,
    val age: Int,
    val profilePicture: String,
    val nobleLevel: Int? = 0,
    val ranking: Int,
    val myCharm: Int = 0,
    val rankingList: List<PrestigeRankItemBean>? = arrayListOf()
) {
    /**
     * One rankingList entry; it has the same member fields, but its charm is totalCharm.
     */
    data class PrestigeRankItemBean(
        val memberId: Int,
        val nickName: String,
        val gender: Int,
        val age: Int,
        val nobleLevel: Int? = 0,
        val profilePicture: String,
        val ranking: Int,
        val totalCharm: Int = 0
    )
}
