/*
 * Sends a chatUp request for a member on the IO scheduler and handles the reply on the main
 * thread. An errcode of 0 shows the server message and sets the observable daShan value to 1. An
 * errcode of 4005 instead posts a quick-pay event chosen from the caller's type. Any other code
 * only shows the message. Screens observe isDaShan() for the success signal.
 */
package com.rendalia.tianmi.main.home.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.showToast

class DynamicDashanViewModel : ViewModel() {
    /**
     * Stays null until the first successful chatUp, and 1 is the only value ever written.
     */
    private val daShan: MutableLiveData<Int?> = MutableLiveData()

    fun isDaShan(): LiveData<Int?> = daShan

    /**
     * type is read only on the 4005 path, to pick which quick-pay event is posted.
     */
    fun chatUp(memberId: Int, chatUpSource: Int, type: Int) {
        api.chatUp(memberId,chatUpSource).subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) {
                        showToast(t.msg)
                        daShan.value = 1
                    }else if(t.errcode == 4005){
                        postQuickPay(type)
                    }else{
                        showToast(t.msg)
                    }
                }
            })
    }

    /**
     * Types 1 to 4 each map to their own event, so 2 posts DynamicFollowQuickPayEvent. Any other
     * value, including 0 or a negative number, falls back to MakeFriendListQuickPayEvent.
     */
    private fun postQuickPay(from: Int) {
        when (from) {
            1 -> {
                postEvent(DynamicAllQuickPayEvent())
            }
            2 -> {
                postEvent(DynamicFollowQuickPayEvent())
            }
            3 -> {
                postEvent(DynamicLatestQuickPayEvent())
            }
            4 -> {
                postEvent(DynamicDetailsQuickPayEvent())
            }
            else -> {
                postEvent(MakeFriendListQuickPayEvent())
            }
        }
    }
}
