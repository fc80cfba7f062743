/*
 * Publishes gift animation batches to observers such as BigGiftDisplayFragment.
 */
package com.rendalia.tianmi.main.yole.custom.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.isMainThread

class BigGiftViewModel : ViewModel() {
    private val bigGiftAnimation = MutableLiveData<List<GiftListBean>?>()

    val bigGiftAnim: LiveData<List<GiftListBean>?> = bigGiftAnimation

    fun put(sentGift: GiftListBean, amount: Int) {
        require(isMainThread())
        val giftList = ArrayList<GiftListBean>()
        // For example, amount 3 gives three copies, and 0 or less gives an empty list.
        for (i in 0 until amount) {
            giftList.add(sentGift.copy())
        }
        bigGiftAnimation.value = giftList
        // Active observers have already received the list; the reset makes observers that attach
        // later see null instead of replaying that batch.
        bigGiftAnimation.value = null
    }
}
