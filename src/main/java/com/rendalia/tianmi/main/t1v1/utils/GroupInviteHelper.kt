package com.rendalia.tianmi.main.t1v1.utils

import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.t1v1.T1v1GroupInviteConditionInfo
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

object GroupInviteHelper {

    val groupInviteInfo = MutableLiveData<T1v1GroupInviteConditionInfo>()

    fun logoutClear() {
        log("GroupInviteHelper logoutClear  clear memory clear disk")
        // Uses postValue so logout can clear the value from any thread.
        groupInviteInfo.postValue(null)
    }

    fun requestT1v1GroupInviteCondition() {
        // Only users whose gender is 2 get invite conditions. Everyone else has the value cleared
        // synchronously, so this must be called on the main thread.
        if (self().gender != 2) {
            log("GroupInviteHelper requestT1v1GroupInviteCondition  clear memory clear disk")
            groupInviteInfo.value = null
            return
        }
        api2.t1v1GroupInviteCondition(object : ApiRespListener<T1v1GroupInviteConditionInfo>() {
            override fun onSuccess(bean: T1v1GroupInviteConditionInfo) {
                log("GroupInviteHelper requestT1v1GroupInviteCondition from server result [update:${groupInviteInfo.value != bean}] ${bean}")
                // Set the value only when the bean differs by equals, so observers are not
                // re-notified for an identical result.
                if (groupInviteInfo.value != bean) {
                    groupInviteInfo.value = bean
                }
            }
        })
    }
}
