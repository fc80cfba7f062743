package com.rendalia.tianmi.main.letter.system

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val sysMsg = itemTypeProvider++
    val sysImgMsg = itemTypeProvider++
    val sysNormalMsg = itemTypeProvider++
}
