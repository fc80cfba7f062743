/*
 * Loads the user's equipment list for one type and sends a use request for a single item, each run
 * on the IO scheduler with results delivered on the main thread. The list path reports progress
 * through loading and its items through equipmentItemData, which screens observe. The use path
 * hands the raw result to the caller's callback instead of storing it.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.equipment.Content
import com.rendalia.tianmi.bean.equipment.EquipmentMineBeen
import com.rendalia.tianmi.tools.others.api

class MallViewModel : ViewModel() {

    /**
     * Updated only on success, so after a failed request it still holds the previous list.
     */
    val equipmentItemData = MutableLiveData<List<Content>>()

    val loading = MutableLiveData<LoadStatus>()

    /**
     * 获取装备列表
     */
    fun requestEquipmentList(equipmentType: Int) {
        loading.value = LoadStatus.LOADING
        api.myEquipments(equipmentType, 0)
            .map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<EquipmentMineBeen>() {
                override fun onNext(t: EquipmentMineBeen) {
                    // SUCCESS is set before the list, so a loading observer runs while
                    // equipmentItemData still holds the old list.
                    loading.value = LoadStatus.SUCCESS
                    equipmentItemData.value = t.content
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = LoadStatus.FAILURE
                }
            })

    }

    /**
     * The callback runs only from onNext; errors are left to ObserverAdapter, so the caller hears
     * nothing on failure.
     */
    fun useEquipment(equipmentId: Int, callback: (ApiResult<Any>) -> Unit) {
        api.equipmentUse(equipmentId).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    callback.invoke(t)
                }
            })
    }

}
