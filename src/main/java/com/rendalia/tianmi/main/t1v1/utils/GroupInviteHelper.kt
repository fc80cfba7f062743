/*
 * Keeps group-invite state in two LiveData fields that live for the whole process: the invite
 * condition from the server, and a cooldown in seconds. Sending an invite is refused while the
 * cooldown is above zero. A successful send starts the cooldown at 60, and a Runnable on the main
 * looper counts it down once per second. The condition is fetched only when self().gender is 2;
 * otherwise it, like logout, clears the value to null.
 */
package com.rendalia.tianmi.main.t1v1.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.t1v1.T1v1GroupInviteConditionInfo
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

object GroupInviteHelper {

    /**
     * Reassigned only when the server's bean is not equal to the current one, so observers are not
     * re-notified for an identical result.
     */
    val groupInviteInfo = MutableLiveData<T1v1GroupInviteConditionInfo>()

    /** Seconds until the next group invite may go out; null or 0 means now. */
    val okLimitCountdown = MutableLiveData<Int?>()

    private const val LIMIT_SECONDS = 60

    /**
     * The main looper is needed because tick writes the LiveData through value, which must be set
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // Null counts as 0. Starting from 60, the value goes 59, 58 … 0; at 0 it is not
            // reposted, and the clamp keeps it from going negative.
            val left = (okLimitCountdown.value ?: 0) - 1
            okLimitCountdown.value = maxOf(0, left)
            if (left > 0) handler.postDelayed(this, 1000)
        }
    }

    /** The girl's one-tap video invite to many boys (call/quickInvite), then a cooldown. */
    fun requestSendGroupInvite() {
        if ((okLimitCountdown.value ?: 0) > 0) {
            showToast("邀请太频繁，请稍后再试")
            return
        }
        api2.callQuickInvite(object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                showToast("邀请已发送")
                okLimitCountdown.value = LIMIT_SECONDS
                // Clears any tick that is already queued, so a second success cannot start a
                // parallel chain that counts down twice per second.
                handler.removeCallbacks(tick)
                handler.postDelayed(tick, 1000)
            }
        })
    }

    fun logoutClear() {
        log("GroupInviteHelper logoutClear  clear memory clear disk")
        // postValue hands the null to the main thread, so logout may call this from any thread.
        groupInviteInfo.postValue(null)
    }

    fun requestT1v1GroupInviteCondition() {
        if (self().gender != 2) {
            log("GroupInviteHelper requestT1v1GroupInviteCondition  clear memory clear disk")
            groupInviteInfo.value = null
            return
        }
        api2.t1v1GroupInviteCondition(object : ApiRespListener<T1v1GroupInviteConditionInfo>() {
            override fun onSuccess(bean: T1v1GroupInviteConditionInfo) {
                // The update flag in the log shows whether the value below will change.
                log("GroupInviteHelper requestT1v1GroupInviteCondition from server result [update:${groupInviteInfo.value != bean}] ${bean}")
                if (groupInviteInfo.value != bean) {
                    groupInviteInfo.value = bean
                }
            }
        })
    }
}
