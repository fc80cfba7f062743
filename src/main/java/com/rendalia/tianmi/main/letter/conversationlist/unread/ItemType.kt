/*
 * Claims the next shared Paging2 view type id, then advances that counter.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import com.rendalia.tianmi.basic.adapters.paging2.Paging2

object ItemType {
    val messageUnread = Paging2.itemTypeProvider++
}
