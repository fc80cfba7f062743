/*
 * Takes three consecutive values from the shared itemTypeProvider counter, in declaration order,
 * when the object is first accessed.
 */
package com.rendalia.tianmi.main.yole.constant

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val sysMsg = itemTypeProvider++
    val sysImgMsg = itemTypeProvider++
    val sysNormalMsg = itemTypeProvider++
}
