/*
 * Splits full-screen gifts into one-unit copies and appends them as "gift" AnimObj entries to this
 * room's list in the view model's animObjs map.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import kotlin.math.max

private class AppendAnimFullScreenGiftAction(
    private val fullScreenEffect: List<GiftListBean>,
    private val model: LiveAnimViewModel,
    private val roomNo: Int
) : () -> Unit {

    override fun invoke() {
        // one single-unit animation per given gift
        val animObjs = fullScreenEffect.flatMap {
            // A giveAmount of 3 yields three copies with giveAmount 1; zero or negative still
            // yields one.
            List(max(1, it.giveAmount)) { _ -> it.copy(giveAmount = 1) }
        }
        val anims = model.animObjs.value?.get(roomNo) ?: listOf()
        (model.animObjs.value ?: mapOf()).run {
            model.animObjs.value = this.insertOrReplace(
                roomNo,
                anims.addAll(animObjs.map { AnimObj(type = "gift", extra = it) })
            )
        }
    }
}
