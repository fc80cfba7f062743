package com.rendalia.tianmi.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.main.money.main.RechargeRefreshHelper

/**
 * The main screen's shared state: the feed reminder count (kept in IndexController) and whether
 * the floating letter banner may show (false while a list scrolls).
 */
class IndexViewModel : ViewModel() {

    val dynamicRemindCount: LiveData<Int> = IndexController.dynamicRemindCount

    val showLetterBanner = MutableLiveData<Boolean>()

    fun reqNewMessageCount() = IndexController.reqNewMessageCount()

    fun readDynamicMessage() { IndexController.dynamicRemindCount.value = 0 }

    // Refreshes the user, the latest system message and the feed reminder count.
    fun reqStartInitUser() {
        RechargeRefreshHelper.reqStartInitUser {
            IndexController.dynamicRemindCount.value = it.unReadDynamicMessageCount ?: 0
        }
    }
}
