/*
 * Takes the shared counter's current value as the live-invite type and advances the counter.
 */
package com.rendalia.tianmi.main.see.video.yao

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
	val liveInvite = itemTypeProvider++
}
