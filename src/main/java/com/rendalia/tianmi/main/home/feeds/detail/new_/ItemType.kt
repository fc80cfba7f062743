/*
 * Reserves five consecutive view-type numbers by reading the shared itemTypeProvider counter and
 * bumping it after each read, so the values follow declaration order. For example, if the counter
 * stands at 10, the types get 10 through 14.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val dynamicDetailTop = itemTypeProvider
            .also { itemTypeProvider++ }
    val dynamicDetailCommentList = itemTypeProvider
            .also { itemTypeProvider++ }
    val dynamicDetailsCommentTop = itemTypeProvider
            .also {
                itemTypeProvider++
            }
    val dynamicDetailsCommentBottom = itemTypeProvider
            .also {
                itemTypeProvider++
            }
    val dynamicDetailsCommentSingle = itemTypeProvider
            .also {
                itemTypeProvider++
            }

}
