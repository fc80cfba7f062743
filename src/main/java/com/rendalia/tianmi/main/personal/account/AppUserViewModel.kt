/*
 * Keeps the signed-in user's profile, balance, first-recharge flag and VIP expiry in LiveData,
 * with one app-wide instance reached through get(). Profile writes go through set, which updates
 * memory on the UI thread and then stores the profile as JSON in shared preferences on an IO
 * thread. self reads memory first and falls back to that stored copy. Request methods subscribe on
 * IO and observe on main; on success they patch the cached profile with copy, and on failure they
 * show the server message.
 */
package com.rendalia.tianmi.main.personal.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyViewModel
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import java.math.BigDecimal

/**
 * Builds the cached profile from a login response (LoginDataBean.convert); id fills both id and
 * memberId, and null nickname, picture and financeLevel become "" and 0.
 */
private fun convert(loginBeen: LoginDataBean): SelfUserInfo {
    log("AppUserViewModel convert by saveLoginBeen ${loginBeen.nickName}")
    return LoginDataBean.convert(loginBeen).also { it.memberId = loginBeen.id }
}

//用户信息
class AppUserViewModel : ViewModel() {
    /**
     * Preference folder and key under which set stores the profile JSON and self reads it back.
     */
    private val spFolder = "userInfo"
    private val spKeyData = "data"

    // userInfoLiveData
    private val user: MutableLiveData<SelfUserInfo> = MutableLiveData()

    // 余额
    @get:JvmName("userBalanceLiveData")
    val userBalance: MutableLiveData<ChargeDataBean> = MutableLiveData()

    // 首充奖励: 0 未领取 (shows the first-recharge entry)
    val showFirstRechargeReward: MutableLiveData<Int> = MutableLiveData()

    // vip 到期时间
    val userVipExpireTime: MutableLiveData<Long> = MutableLiveData()

    fun updateShowFirstRechargeReward(value: Int) {
        showFirstRechargeReward.value = value
    }

    fun updateUserVipExpireTime(expireTime: Long) {
        userVipExpireTime.value = expireTime
    }

    fun login(loginInfo: LoginDataBean) {
        log("appUser login $loginInfo")
        // Converts the login response and stores it through set, so it is also written to disk.
        runOnUIThread {
            set(convert(loginInfo))
        }
    }

    /**
     * True while a chargeDataV2 call is in flight, so repeat requestBalance calls return early;
     * both onNext and onError clear it.
     */
    private var balanceRequesting = false

    /**
     * Returns the in-memory profile when present; otherwise parses the stored JSON and returns it
     * at once. postValue updates user later, so user.value may still be null right after this
     * returns.
     */
    fun self(): SelfUserInfo? {
        user.value?.apply {
            return this
        }

        // 根据本地缓存
        val diskCache = spReadString(spKeyData, spFolder)
        log("appUser self diskCache $diskCache")
        // set(null) stores an empty string, which this check treats as no cached user, so the
        // result is null.
        if (!diskCache.isNullOrEmpty()) {
            fromJson(diskCache, SelfUserInfo::class.java)?.also {
                getUser().postValue(it)
                return it
            }
        }
        return null
    }

    fun getUser(): MutableLiveData<SelfUserInfo> {
        return user
    }

    fun getUserBalance(): MutableLiveData<ChargeDataBean> {
        return userBalance
    }

    fun requestSelfInfo() {
        // The transformer unwraps ApiResult, and set replaces both the in-memory and stored
        // profile with the fresh one.
        api.selfInfo()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<SelfUserInfo>() {
                override fun onNext(t: SelfUserInfo) {
                    log("appUser refresh $t")
                    set(t)
                }
            })
    }

    /**
     * Memory is updated first on the UI thread; the disk write is queued to IO afterwards, and
     * null clears the stored copy.
     */
    fun set(data: SelfUserInfo?) {
        log("appUser internalSet[mainThread:${isMainThread()}] $data")
        runOnUIThread {
            user.value = data
            runOnIOThread {
                spWrite(spKeyData, if (data == null) "" else data.toJson(), spFolder)
            }
        }
    }

    /*
    防骚扰开关 type:1视频通话 2：私聊
     */
    fun requestHarassSet(type: Int, statue: Int) {
        api.preventHarassSet(type, statue)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        // type 1 updates the video flag and any other type updates the
                        // private-chat flag; with no cached profile, copy is skipped and user
                        // stays null.
                        if (type == 1) {
                            user.value = user.value?.copy(preventHarassVideo = statue)
                        } else {
                            user.value = user.value?.copy(preventHarassSms = statue)
                        }
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    fun requestBindPhone(phone: String, smsCode: String, context: Context, owner: LifecycleOwner, callback: () -> Unit) {
        api.thirdBindPhone(phone, smsCode)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(context, owner) {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        showToast(t.msg)
                        // Only the in-memory profile is patched here; the stored JSON keeps the
                        // old phone until the next set.
                        user.value = user.value?.copy(phone = phone)
                        callback.invoke()
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    /*
    绑定所属经纪公会
     */
    fun requestBindGuild(id: String, context: Context, owner: LifecycleOwner) {
        api.bindUnion(id)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(context, owner) {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        user.value = user.value?.copy(institutionNo = id)
                        // Tells the verify view model that the guild or group field now has a
                        // value.
                        UserVerifyViewModel.get().updateGroupValueInputted()
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }

    /**
     * retry counts earlier failures; for example, with three failures in a row, calls with retry
     * 0, 1 and 2 each schedule another call 4s later, and the call with retry 3 schedules none, so
     * there are at most four requests.
     */
    fun requestBalance(retry: Int = 0) {
        log("requestBalance $retry $balanceRequesting")
        if (balanceRequesting) {
            return
        }

        balanceRequesting = true
        api.chargeDataV2()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ChargeDataBean>() {
                override fun onNext(t: ChargeDataBean) {
                    // The flag is cleared before anything else so that a scheduled retry is not
                    // blocked by it.
                    balanceRequesting = false
                    userBalance.value = t
                }

                override fun onError(e: Throwable) {
                    balanceRequesting = false
                    // A ServerException with code 4000 ends the chain without scheduling a retry.
                    if (e is ServerException && e.code == 4000) {
                        // 错误码 4000 时不重试
                    } else {
                        if (retry < 3) {
                            // 最多重试3次
                            Handler(Looper.getMainLooper()).postDelayed({
                                // 失败后 4s 后重试
                                requestBalance(retry + 1)
                            }, 4 * 1000)
                        }
                    }
                }
            })
    }

    /*
    重置或变动余额
     */
    fun updateBalance(operation: BalanceOperation, value: Int) {
        // RESET sets the balance to value, and CHANGE adds value to the current integer balance
        // and floors the result at 0. For example, a balance of 30 with CHANGE -50 gives 0. Both
        // leave userBalance null if no balance has been loaded.
        when (operation) {
            BalanceOperation.RESET -> {
                log("updateBalance RESET operation $operation value $value current ${userBalance.value}")
                userBalance.value = userBalance.value?.copy(balance = BigDecimal.valueOf(value.toLong()))
            }
            BalanceOperation.CHANGE -> {
                log("updateBalance CHANGE operation $operation value $value current ${userBalance.value}")
                val oldValue = userBalance.value?.getBalanceIntValue() ?: 0
                userBalance.value = userBalance.value?.copy(balance = BigDecimal.valueOf(Math.max(0, oldValue + value).toLong()))
            }
        }
    }

    companion object {
        fun get(): AppUserViewModel {
            // Fetched from the App's own view model provider, so every caller shares one instance
            // for the life of the process.
            return (appContext as App).appViewModelProvider.get(AppUserViewModel::class.java)
        }
    }
}
