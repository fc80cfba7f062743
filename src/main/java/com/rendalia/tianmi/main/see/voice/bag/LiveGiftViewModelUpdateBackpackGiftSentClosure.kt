/*
 * True when a gift's count is zero or below, so counts of 0 or -1 match and 1 does not.
 */
package com.rendalia.tianmi.main.see.voice.bag

import com.rendalia.tianmi.bean.studio.gift.GiftListBean

object LiveGiftViewModelUpdateBackpackGiftSentClosure : (GiftListBean) -> Boolean {
    override fun invoke(it: GiftListBean): Boolean {
        return it.count <= 0
    }
}
