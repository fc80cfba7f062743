/*
 * Reserves the next view-type id from itemTypeProvider for private picture grid cells.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemTypes {
    val pics = itemTypeProvider++
}
