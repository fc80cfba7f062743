/*
 * Handles a downloaded gift list. It writes the current gift version and the list as JSON to
 * preferences in the given folder, then passes the list to the model.
 */
package com.rendalia.tianmi.main.see.voice.bag

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

class LiveGiftViewModelReqGiftListClosure5(
    private val keyVersion: String,
    private val folder: String,
    private val keyCacheGift: String,
    private val model: LiveGiftViewModel
) :
    ObserverAdapter<List<GiftListBean>>() {
    override fun onNext(t: List<GiftListBean>) {
        spWrite(keyVersion, AppConfigs.get().giftVersion, folder)
        spWrite(keyCacheGift, t.toJson(), folder)
        // The model receives the list only after both cache writes; errors fall through to
        // whatever ObserverAdapter does by default.
        model.initialGifts(t)
    }
}
