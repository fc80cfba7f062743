/*
 * Entry point for the signed-in user's state. User and balance LiveData and their refresh calls go
 * to the shared AppUserViewModel, and verify data goes to UserVerifyViewModel. Bind status is held
 * here and filled by requestAuthBindStatus. Callers request a refresh, then observe the matching
 * LiveData.
 */
package com.rendalia.tianmi.main.personal.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.AuthBindStatusInfo
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyViewModel

/**
 * The app-wide user: the shared AppUserViewModel (user, balance) plus the bind and verify status.
 * Its converter of login data stands in AppUserViewModel.kt.
 */
object AppUserController {
    /**
     * A getter, so AppUserViewModel.get() runs again on every access instead of being stored once.
     */
    private val model get() = AppUserViewModel.get()

    /**
     * Without the JvmName, the Java getter would be getUser() and clash on the JVM with the
     * getUser() function below; the same holds for the other renamed properties.
     */
    @get:JvmName("userLiveData")
    val user: MutableLiveData<SelfUserInfo> get() = model.getUser()

    @get:JvmName("userBalanceLiveData")
    val userBalance: MutableLiveData<ChargeDataBean> get() = model.getUserBalance()

    // 银行卡, 身份证, 支付宝 的绑定状态
    @get:JvmName("userAuthStatusLiveData")
    val userAuthStatus = MutableLiveData<AuthBindStatusInfo>()

    val verifyInfo: LiveData<UserStreamVerifyInfo> get() = UserVerifyViewModel.get().verifyInfo

    fun self(): SelfUserInfo? = model.self()

    fun getUser() = user

    fun getUserBalance() = userBalance

    fun getUserAuthStatus() = userAuthStatus

    fun requestSelfInfo() = model.requestSelfInfo()

    fun requestBalance() = model.requestBalance()

    fun requestSelfRealNameStatus() = UserVerifyViewModel.get().requestT1v1VerifyInfo()

    fun requestAuthBindStatus() {
        api2.memberCheckIdentityVerify(object : ApiRespListener<AuthBindStatusInfo>() {
            override fun onSuccess(t: AuthBindStatusInfo) {
                // Only success is handled, so a failed request leaves the last status in place.
                userAuthStatus.value = t
            }
        })
    }

    fun refreshheadframeUrl(url: String) {
        // copy makes a new object so observers see a change; with no user loaded the value stays
        // null and the URL is dropped.
        user.value = user.value?.copy(headframeUrl = url)
    }
}
