/*
 * Holds the read-only state of a dynamic's detail screen: the detail record, two string lists, a
 * string-keyed map of comments, the page number and a load status.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail

/**
 * Every field has a default, so `DynamicDetailsState()` gives page 1, no detail, empty collections
 * and `IDLE`.
 */
data class DynamicDetailsState(
    val page: Int = 1,
    val dynamicDetailsBean: DynamicDetail? = null,
    val list: List<String> = listOf(),
    val commentList: List<String> = listOf(),
    val data: Map<String, DynamicComment> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE,
) {
    /**
     * Compile-time string ids, reachable without an instance.
     */
    companion object {
        const val ID_DYNAMIC_DETAILS_TOP = "id_dynamic_details_top"
        const val ID_DYNAMIC_DETAILS_LIST = "id_dynamic_details_list"
    }
}
