/*
 * A plain class, not a data class, wrapping a nullable list of strings.
 */
package com.rendalia.tianmi.bean.glamourstar

class GlamourStarWindowBean(
    val itemList: List<String>? = arrayListOf()
)
