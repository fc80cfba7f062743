/*
 * Takes list view-type ids from the shared itemTypeProvider counter on first access.
 */
package com.rendalia.tianmi.main.personal.relationship.constant

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    /** 关注/粉丝列表项 */
    val contacts = itemTypeProvider++

    /** 访客列表项 */
    val visitor = itemTypeProvider++
}
