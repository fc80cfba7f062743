/*
 * Publishes each gift as a one-shot event: put sets the value, then at once resets it to null, so
 * a later observer gets null instead of an old gift.
 */
package com.rendalia.tianmi.main.t1v1.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.others.isMainThread

class T1v1FloatGiftViewModel : ViewModel() {

    private val floatGift = MutableLiveData<T1v1FloatGiftInfo?>()
    val floatGiftAnim: LiveData<T1v1FloatGiftInfo?> = floatGift

    fun put(sender: UserInfo?, gift: GiftListBean?, amount: Int) {
        // A null sender or gift drops the event before the main-thread check.
        sender ?: return
        gift ?: return
        require(isMainThread())
        floatGift.value = T1v1FloatGiftInfo(sender, gift, amount)
        floatGift.value = null
    }

}
