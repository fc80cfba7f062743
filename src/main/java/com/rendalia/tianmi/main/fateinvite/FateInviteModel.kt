/*
 * ViewModel for the fate-invite screen: it loads the invite list, applies to a single order and
 * fetches descriptive text, and it publishes each result through its own LiveData for the screen
 * to observe.
 */
package com.rendalia.tianmi.main.fateinvite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.adapters.replaceIf
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.DescribeTextBean
import com.rendalia.tianmi.bean.fateinvite.FateInvDatailsBean

class FateInviteModel : ViewModel() {
    /**
     * Replaced wholesale on load, and rewritten after a successful apply.
     */
    val fateInvListBean = MutableLiveData<List<FateInvDatailsBean>>()
    val fateErrmessage = MutableLiveData<String>()
    val describeTextBean = MutableLiveData<DescribeTextBean>()
    fun inviteOrderList(){
        getApi2().inviteOrderList(object : ApiRespListener<List<FateInvDatailsBean>>() {
            override fun onSuccess(t: List<FateInvDatailsBean>) {
                // A failed response becomes an empty list (onFailure) so observers always get a
                // value to render.
                fateInvListBean.value = t ?: emptyList()
            }
            override fun onFailure(e: Throwable) {
                fateInvListBean.value = emptyList()
            }
        })
    }
     fun inviteOrderApply(data: FateInvDatailsBean) {
         getApi2().inviteOrderApply(
              data.orderId, 
             object : ApiRespListener<Any?>() {
                 override fun onSuccess(t: Any?) {
                     // The lambda returns a copy with orderStatus 1 for the matching orderId and
                     // the entry itself for every other order, so applying to order 7 changes only
                     // that entry. If no list has been loaded, the value stays null.
                     fateInvListBean.value = fateInvListBean.value?.replaceIf {
                       if (it.orderId == data.orderId) it.copy(orderStatus = 1) else it
                       }
                 }

                 override fun onFailure(e: Throwable) {
                     if (e is ServerException) {
                         // Error 13008 shows the server's tip through fateErrmessage; every other failure falls
                         // back to the default handler.
                         if (e.code == 13008) {
                             fateErrmessage.value = e.respTip
                             return
                         }
                     }
                     super.onFailure(e)
                 }

             }
         )
    }
    /**
     * 获取文案
     */
    fun getActivityContent(busType:Int) {
        // busType is passed straight to the request, and failures leave describeTextBean
        // unchanged.
        getApi2().getActivityContent(
             busType,
            object : ApiRespListener<DescribeTextBean>() {
                override fun onSuccess(t: DescribeTextBean) {
                    describeTextBean.value = t
                }
            }
        )
    }
}
