/*
 * Gift wall data: two nullable PaoDaoInfo lists, both defaulting to empty.
 */
package com.rendalia.tianmi.bean.giftwall

import com.rendalia.tianmi.bean.PaoDaoInfo

data class GiftWallBean(
    val topList: List<PaoDaoInfo>? = ArrayList(),
    val itemList: List<PaoDaoInfo>? = ArrayList()
)
