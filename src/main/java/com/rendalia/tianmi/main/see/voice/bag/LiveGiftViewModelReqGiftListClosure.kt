/*
 * Restores the gift list from a cached JSON string: the string is parsed with the shared Gson
 * instance, the list is handed to the model, and only then is the request state reported as
 * successful.
 */
package com.rendalia.tianmi.main.see.voice.bag

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.Injections

class LiveGiftViewModelReqGiftListClosure(private val lastCache: String, private val model: LiveGiftViewModel) : () -> Unit {
    override fun invoke() {
        Injections.gson.fromJson<List<GiftListBean>>(
            lastCache,
            LiveGiftViewModelReqGiftListListClosure1x1().type
        ).run {
            model.initialGifts(this)
            model.notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
        }
    }
}
