/*
 * Data holder for one dynamic list entry; every property has a default, so it can be built without
 * arguments.
 */
package com.rendalia.tianmi.bean.circle

data class DynamicListDto(
    var dynamicContent: String? = null,
    var dynamicHot: Long = 0L,
    var dynamicId: Int = 0,
    var dynamicImgOne: String? = null,
    var region: Int = 0,
    val height: Int = 0,
    val width: Int = 0,
    val memberId: Int = 0
)
