/*
 * Immutable data holder: the Int fields must be given, the three Strings default to null.
 */
package com.rendalia.tianmi.bean.peer1v1

data class RecommendBean(
    val age: Int,
    val nickName: String? = null,
    val memberId: Int,
    val videoPrice: Int,
    val voicePrice: Int,
    val gender: Int,
    val coverImgUrl: String? = null,
    val countryImg: String? = null
)
