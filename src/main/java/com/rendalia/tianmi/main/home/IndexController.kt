package com.rendalia.tianmi.main.home

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.circle.UnreadMessage
import com.rendalia.tianmi.tools.others.getApi

/**
 * Unread count of the feed reminders (likes, comments), shown as a dot on the feeds tab.
 */
object IndexController {

    val dynamicRemindCount = MutableLiveData<Int>()

    fun reqNewMessageCount() {
        getApi().dynamicMessageCount()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<UnreadMessage>() {
                override fun onNext(t: UnreadMessage) {
                    dynamicRemindCount.value = t.count
                }
            })
    }
}
