package com.rendalia.tianmi.main.personal.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.AuthBindStatusInfo
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.tools.others.log

/**
 * The app-wide user: the profile and balance held by AppUserViewModel, plus the withdrawal-binding
 * status (member/checkIdentityVerify) and the real-name verify info (call/verifyInfo).
 */
object AppUserController {
    private val vm: AppUserViewModel get() = AppUserViewModel.get()

    @get:JvmName("user")
    val user: MutableLiveData<SelfUserInfo> get() = vm.getUser()

    @get:JvmName("userBalance")
    val userBalance: MutableLiveData<ChargeDataBean> get() = vm.getUserBalance()

    @get:JvmName("userAuthStatus")
    val userAuthStatus = MutableLiveData<AuthBindStatusInfo>()

    // 实名认证剩余次数等
    val verifyInfo = MutableLiveData<UserStreamVerifyInfo?>()

    fun getUser(): MutableLiveData<SelfUserInfo> = vm.getUser()

    fun getUserBalance(): MutableLiveData<ChargeDataBean> = vm.getUserBalance()

    fun getUserAuthStatus(): LiveData<AuthBindStatusInfo> = userAuthStatus

    fun self(): SelfUserInfo? = vm.self()

    fun requestSelfInfo() = vm.requestSelfInfo()

    fun requestBalance(retry: Int = 0) = vm.requestBalance(retry)

    /** 实名状态：刷新资料(realNameStatus)与认证信息(剩余次数) */
    fun requestSelfRealNameStatus() {
        vm.requestSelfInfo()
        api2.t1v1VerifyInfo(object : ApiRespListener<UserStreamVerifyInfo>() {
            override fun onSuccess(t: UserStreamVerifyInfo) {
                verifyInfo.value = t
            }
        })
    }

    /** 银行卡、身份证、支付宝的绑定状态 */
    fun requestAuthBindStatus() {
        api2.memberCheckIdentityVerify(object : ApiRespListener<AuthBindStatusInfo>() {
            override fun onSuccess(t: AuthBindStatusInfo) {
                userAuthStatus.value = t
            }
        })
    }

    /** 佩戴或取下头像挂件后更新本地资料 */
    fun refreshheadframeUrl(url: String?) {
        vm.self()?.let { vm.set(it.copy(headframeUrl = url)) }
    }
}

/**
 * Copies login fields into a fresh SelfUserInfo; nickName and profilePicture fall back to an empty
 * string and financeLevel to 0 when the login data leaves them null.
 */
private fun convert(loginBeen: LoginDataBean): SelfUserInfo {
    log("AppUserViewModel convert by saveLoginBeen ${loginBeen.nickName}")
    val selfUserInfo = SelfUserInfo()
    selfUserInfo.id = loginBeen.id
    // memberId takes the same value as id, since the login data carries only one identifier.
    selfUserInfo.memberId = loginBeen.id
    selfUserInfo.gender = loginBeen.gender
    selfUserInfo.memberLevel = loginBeen.memberLevel
    selfUserInfo.nickName = loginBeen.nickName ?: ""
    selfUserInfo.phone = loginBeen.phone
    selfUserInfo.profilePicture = loginBeen.profilePicture ?: ""
    selfUserInfo.realNameStatus = loginBeen.realNameStatus
    selfUserInfo.roomNo = loginBeen.roomNo
    selfUserInfo.firstFlag = loginBeen.firstFlag
    selfUserInfo.financeLevel = loginBeen.financeLevel ?: 0
    return selfUserInfo
}
