/*
 * Reserves six view-type ids from the shared itemTypeProvider in declaration order when this
 * object is first accessed.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val emptyPlaceHolder = itemTypeProvider++
    val errorPlaceHolder = itemTypeProvider++
    val loadingPlaceHolder = itemTypeProvider++
    val retryPlaceHolder = itemTypeProvider++
    val noMorePlaceHolder = itemTypeProvider++
    val liveData = itemTypeProvider++
}
