/*
 * Sends a new alias for another member to the server. On success it shows a toast, asks the chat
 * manager to refresh that member's user info, closes the alias screen and signals observers
 * through editAliasResult. The request runs on the IO scheduler and the callback on the main
 * thread, so the LiveData is set directly in onNext.
 */
package com.rendalia.tianmi.main.personal.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class UserEditAliasViewModel : ViewModel() {
    /**
     * Holds a fresh Any after each success and null after clearAliasUpdatedFlag, so a non-null
     * value marks a success not yet handled.
     */
    val editAliasResult = MutableLiveData<Any?>()

    fun clearAliasUpdatedFlag() {
        editAliasResult.value = null
    }


    fun requestUpdate(memberId: Int, aliasName:String) {
        api.memberUpdateOtherAliasName(memberId,aliasName)
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    showToast("设置成功")
                    RongIMManager2.requestUpdateUserInfo(memberId.toString())
                    Activities.get().finish(UserEditAliasActivity::class.java)
                    editAliasResult.value = Any()
                }
            })
    }

}
