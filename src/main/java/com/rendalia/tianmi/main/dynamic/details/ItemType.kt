/*
 * Takes five view-type ids from the shared itemTypeProvider counter, advancing it each time, when
 * this object is first accessed.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val dynamicDetailTop = itemTypeProvider++
    val dynamicDetailCommentList = itemTypeProvider++
    val dynamicDetailsCommentTop = itemTypeProvider++
    val dynamicDetailsCommentBottom = itemTypeProvider++
    val dynamicDetailsCommentSingle = itemTypeProvider++
}
