/*
 * Holds list view-type ids; Unknown is fixed at -1, and each other id is drawn in turn from
 * itemTypeProvider.
 */
package com.rendalia.tianmi.main.money.invite

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    const val Unknown = -1

    /**
     * Postfix ++ yields the provider's current value and then advances it, so each later val gets
     * the next value in declaration order.
     */
    val EmptyPlaceHolder = itemTypeProvider ++

    val ErrorPlaceHolder = itemTypeProvider ++

    val LoadingPlaceHolder = itemTypeProvider ++

    val RetryPlaceHolder = itemTypeProvider ++

    val NoMorePlaceHolder = itemTypeProvider ++

    val inviteToday = itemTypeProvider ++

}
