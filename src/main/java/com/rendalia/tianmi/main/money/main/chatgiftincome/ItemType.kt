/*
 * Registers the chat gift income view type.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    /**
     * Takes the shared counter's current value, then increments it.
     */
    val chatGiftIncome = itemTypeProvider++
}
