/*
 * Claims a unique adapter view-type id for video-call rows from the shared counter.
 */
package com.rendalia.tianmi.main.yole.vvcall

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

	val videoCall: Int = itemTypeProvider++
}
