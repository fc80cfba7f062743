/*
 * Feeds the PK matching list to a paged adapter. The total count and each range come from the
 * string ids in model.pkMatchingState.list. Each id becomes a Cell whose extra payload is looked
 * up in the same state, and superProcessCell gets the first chance at every id.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.see.video.gank.matching.ItemType
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

internal class LivePKViewModelPkMatchingInfoDataSourceCreateClosure1x1(private val model: LivePKViewModel) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return model.pkMatchingState.list.size
    }

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = model.pkMatchingState.list
        // Clamps the window to the list, so start 15 with count 10 on a 20-item list gives ids 15
        // to 19.
        return list.safelySubList(max(0, start), min(list.size, start + count))
                .map {
                    superProcessCell(it) ?: when (it) {
                        PKMatchingState.ID_RANDOM -> Cell(ItemType.livePkMatchRandom, it, extra = model.pkMatchingState.livePKInfo)
                        else -> when {
                            // the id is prefixed with the item kind, the rest is the key into the data map
                            it.startsWith("beInvite") -> Cell(ItemType.livePKMatchBeInvite, it, extra = model.pkMatchingState.data[it.substring(8)])
                            it.startsWith("inviteOther") -> Cell(ItemType.livePkMatchInviteOther, it, extra = model.pkMatchingState.data[it.substring(11)])
                            else -> Cell(-1, "")
                        }
                    }
                }
    }
}
