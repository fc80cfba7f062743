/*
 * Takes one view-type id for own-post rows from the shared itemTypeProvider counter, read once
 * when this object is first used.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val MineDynamic = itemTypeProvider++

}
