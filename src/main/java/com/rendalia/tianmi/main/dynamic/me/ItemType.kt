/*
 * Claims the shared counter's current value as MineDynamic, then advances the counter.
 */
package com.rendalia.tianmi.main.dynamic.me

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val MineDynamic = itemTypeProvider.apply { itemTypeProvider += 1 }
}
