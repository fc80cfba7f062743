/*
 * Claims the shared counter's current value as the dynamics item type id.
 */
package com.rendalia.tianmi.main.personal.profile.dynamic

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemTypes {

    /**
     * 动态item
     */
    val dynamics            = itemTypeProvider++
}
