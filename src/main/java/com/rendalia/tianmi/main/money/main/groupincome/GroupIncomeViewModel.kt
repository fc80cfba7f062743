/*
 * Fetches the family income detail through the api service and publishes it as LiveData. The
 * request runs on the IO scheduler and is unwrapped by ApiResultMapTransformer. Only onNext is
 * overridden, and it sets familyIncomeDetail; other callbacks are left to ObserverAdapter.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeDetailBeen
import com.rendalia.tianmi.tools.others.api

class GroupIncomeViewModel : ViewModel() {

    val familyIncomeDetail = MutableLiveData<FamilyIncomeDetailBeen>()

    fun requseFamilyIncomeDetail() {

        api.familyIncomeDetail()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<FamilyIncomeDetailBeen>() {

                override fun onNext(t: FamilyIncomeDetailBeen) {

                    // Setting value directly is allowed because observeOnMain delivers on the main
                    // thread.
                    familyIncomeDetail.value = t
                }
            })
    }
}
