/*
 * Holds a nullable top image URL, two Int fields, and a nullable list of tab items, each pairing a
 * name with an Int type.
 */
package com.rendalia.tianmi.bean.glamourstar

data class GlamourStarTabBean(

    val topImageUrl: String?,
    val isNewAnchor: Int,
    val isReward: Int,
    val tabList: List<GlamourStarTabItemBean>? = arrayListOf()
) {

    data class GlamourStarTabItemBean(
        val glamourStarName: String,
        val glamourStarType: Int
    )
}
