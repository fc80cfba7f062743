/*
 * Holds the user's pendants for the bag screen. getMyEquipments fetches them into dataList.
 * useEquipment and notUseEquipment both go through change, which fetches the list again after a
 * success, so the worn flags always come from the server. Calls run on the IO scheduler and
 * deliver on the main thread, so dataList can be set through value directly.
 */
package com.rendalia.tianmi.main.handPendant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.handframe.PendantBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable

/**
 * 我的头像挂件：列表、佩戴、取下；佩戴或取下成功后重新拉取列表。
 */
class PendantBagViewModel : ViewModel() {

    val dataList = MutableLiveData<List<PendantBean.Content>>()

    fun getMyEquipments() {
        api.myPendants(1, 100)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<PendantBean>() {
                override fun onNext(t: PendantBean) {
                    // A null content is stored as an empty list, so observers never receive null
                    // from here.
                    dataList.value = t.content ?: emptyList()
                }
            })
    }

    fun useEquipment(content: PendantBean.Content) = change(api.equipmentUse(content.equipmentId))

    fun notUseEquipment(content: PendantBean.Content) = change(api.equipmentNotUse(content.equipmentId))

    private fun change(call: Observable<ApiResult<Any>>) {
        call.subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    // Errcode 0 means success; any other code shows the server's message and
                    // leaves the list as it was.
                    if (t.errcode == 0) getMyEquipments() else showToast(t.msg)
                }
            })
    }
}
