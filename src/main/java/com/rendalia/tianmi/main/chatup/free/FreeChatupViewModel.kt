/*
 * Drives the free chat-up flow. requestList loads a batch of candidate members and a remaining
 * count. requestSubmit sends chat-ups to the chosen members, then either loads the next batch or
 * ends the flow. loading tracks list requests only. submitLoading tracks a submission until the
 * list that follows it has loaded.
 */
package com.rendalia.tianmi.main.chatup.free

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util

class FreeChatupViewModel : ViewModel() {

    /**
     * One-shot end signal: it is set to a fresh object and then straight back to null. Observers
     * should act only on non-null values, and the reset stops an observer that subscribes later
     * from receiving an old signal.
     */
    val overEvent = MutableLiveData<Any?>()
    val loading = MutableLiveData<LoadStatus>()
    val submitLoading = MutableLiveData<LoadStatus>()
    val users = MutableLiveData<List<ChatupOneKeyUserInfo>>()
    /**
     * anchorNumber from the last list response. requestSubmit reads it to decide between ending
     * and reloading, and treats an unset value as 0.
     */
    val userCount = MutableLiveData<Int>()

    fun requestList() {
        loading.value = LoadStatus.LOADING
        getApi2().chatUpNewFreeList(object : ApiRespListener<ChatupOneKeyInfo>() {
            override fun onSuccess(t: ChatupOneKeyInfo) {
                // requestSubmit can chain into requestList, so a submission's loading state ends
                // only when the refreshed list arrives.
                submitLoading.value = LoadStatus.SUCCESS
                loading.value = LoadStatus.SUCCESS

                userCount.value = t?.anchorNumber ?: 0
                val userList = t?.memberList ?: listOf()
                users.value = userList

                // An empty batch ends the flow at once.
                if (userList.isEmpty()) {
                    overEvent.value = Any()
                    overEvent.value = null
                }

            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                submitLoading.value = LoadStatus.FAILURE
                loading.value = LoadStatus.FAILURE
            }
        })
    }

    fun requestSubmit(user: List<ChatupOneKeyUserInfo>) {
        submitLoading.value = LoadStatus.LOADING
        // Example: members with ids 12 and 34 give "12,34".
        val idList = user.map {
            it.memberId
        }.joinToString(",")
        // With nothing selected, nothing is sent. A count of 0 or less ends the flow, and anything
        // higher loads a new batch.
        if (user.isEmpty()) {
            if ((userCount.value ?: 0) <= 0) {
                submitLoading.value = LoadStatus.SUCCESS
                overEvent.value = Any()
                overEvent.value = null
            } else {
                requestList()
            }
        } else {
            getApi2().chatUpOneKeySent(idList, object : ApiRespListener<Any?>() {
                override fun onSuccess(result: Any?) {
                    DataRangerHelper.analytics("chatup")
                    Util.showToast("免费搭讪成功")
                    // Same choice as for an empty selection, using the count from the last list
                    // load.
                    if ((userCount.value ?: 0) <= 0) {
                        submitLoading.value = LoadStatus.SUCCESS
                        overEvent.value = Any()
                        overEvent.value = null
                    } else {
                        requestList()
                    }
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    // loading is left unchanged, so only the submit state reports this failure.
                    submitLoading.value = LoadStatus.FAILURE
                }
            })
        }
    }
}
