/*
 * One page of live items with page number, page size and total element count.
 */
package com.rendalia.tianmi.bean.studio.info

data class LiveListPageBean(
    var content: List<LiveItemBean>? = null,
    var number: Int? = 0,
    var size: Int? = 0,
    var totalElements: Int = 0
)
