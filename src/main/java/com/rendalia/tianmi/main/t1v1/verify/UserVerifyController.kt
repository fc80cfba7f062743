/*
 * Keeps the logged-in user's stream verification info in a LiveData, backed by a per-account
 * shared-preferences cache in the "userVerify" folder. requestT1v1VerifyInfo fills the LiveData
 * from disk first and then from the server, writing the server result back to disk.
 * requestSetRealInfo submits identity data and refreshes on success. The other methods edit the
 * value in memory or clear it from memory and disk.
 */
package com.rendalia.tianmi.main.t1v1.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import kotlin.math.max

object UserVerifyController {

    private val folder = "userVerify"

    /**
     * The key is built from self().id on each use, so it follows the account that is logged in.
     */
    private val key: String
        get() = "data_${self().id}"

    val verifyInfo: LiveData<UserStreamVerifyInfo>
        get() = userVerifyInfo

    /**
     * The only backing store; verifyInfo exposes this same object read-only.
     */
    val userVerifyInfo = MutableLiveData<UserStreamVerifyInfo>()

    val verifySettedEvent = MutableLiveData<Any>() // 提交认证 不一定成功 必须请求requestT1v1VerifyInfo才能知道最终结果

    // 性别不为2时清理内存和本地缓存；否则先读本地缓存，再向服务器请求最新结果
    fun requestT1v1VerifyInfo(callback: ()->Unit = {}) {
        if (self().gender != 2) {
            log("UserVerifyViewModel requestT1v1VerifyInfo clear memory clear disk")
            // Assigning value directly means this branch must be called on the main thread, unlike
            // logoutClear.
            userVerifyInfo.value = null
            spWrite(key, "", folder)
            return
        }

        runOnIOThread {
            // The cache is applied only when memory is empty. The server request below starts
            // either way, so the cache usually shows first and is then replaced.
            if (userVerifyInfo.value == null) {
                val info: UserStreamVerifyInfo? = fromJson(spReadString(key, folder), UserStreamVerifyInfo::class.java)
                runOnUIThread {
                    if (info != null) {
                        log("UserVerifyViewModel requestT1v1VerifyInfo use cache $info")
                        userVerifyInfo.value = info
                    }
                }
            }

            // callback runs only on success. A failed request leaves the current value unchanged
            // and never calls callback.
            api2.t1v1VerifyInfo(object : ApiRespListener<UserStreamVerifyInfo>() {
                override fun onSuccess(t: UserStreamVerifyInfo) {
                    log("UserVerifyViewModel requestT1v1VerifyInfo from server result $t")
                    userVerifyInfo.value = t
                    callback()
                    runOnIOThread {
                        spWrite(key, t.toJson(), folder)
                    }
                }

                override fun onFailure(e: Throwable) {

                }
            })
        }
    }

    fun requestSetRealInfo(realName: String, IDCard: String, groupId: String?) {
        api2.verifyIDCard(realName, IDCard, groupId.takeIf { !it.isNullOrEmpty() }, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                showToast("提交成功")
                requestT1v1VerifyInfo()
                // Setting a value and then null gives observers a one-shot pulse, so a later
                // observer sees null rather than a stale event.
                verifySettedEvent.value = Any()
                verifySettedEvent.value = null
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if (e is ServerException && e.code == 4020) { // 验证次数
                    // With verifyNumber 3 this becomes 2; null counts as 5 and becomes 4; 0 stays
                    // 0 through max. If no info is in memory, the value stays null.
                    userVerifyInfo.value = userVerifyInfo.value?.let { it.copy(verifyNumber = max(0, (it.verifyNumber ?: 5) - 1)) }
                } else if (e is ServerException && e.code == 18002) {
                    //身份认证类型和用户身份类型不一致
                    showToast("认证性别发生了变化，请重新登录")
                    // Code 18002 forces a logout.
                    LoginUtil.logout()
                }
            }
        })
    }

    fun updateGroupValueInputted() {
        require(isMainThread())
        // Changed only in memory; the disk cache keeps the old showFamilyInvite until the next
        // server write.
        userVerifyInfo.value = userVerifyInfo.value?.let { it.copy(showFamilyInvite = 0) }
    }

    fun logoutClear() {
        log("UserVerifyViewModel logoutClear  clear memory clear disk")
        // postValue is safe off the main thread. key uses self().id at call time, so this must run
        // before the account changes.
        userVerifyInfo.postValue(null)
        spWrite(key, "", folder)
    }

    val verifyInfoIsOk: Boolean
        get() {
            return userVerifyInfo.value?.isOk() ?: false
        }

}
