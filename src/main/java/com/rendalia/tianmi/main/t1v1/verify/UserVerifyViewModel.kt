/*
 * Keeps the current user's verification info in LiveData, backed by a JSON cache in shared
 * preferences whose key holds the user's id. requestT1v1VerifyInfo shows the cached copy when
 * memory is empty, then replaces it with the server result and writes that back to disk. For users
 * whose gender is not 2 it clears both copies instead. requestSetRealInfo submits real-name data,
 * then refreshes the info and pulses verifySettedEvent; two server error codes lower the remaining
 * attempts or log the user out. get() takes the instance from the App's view model provider, not
 * from a screen's.
 */
package com.rendalia.tianmi.main.t1v1.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.main.personal.account.LoginUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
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

class UserVerifyViewModel : ViewModel() {

    private val folder = "userVerify"
    /**
     * Read on each use, so the key holds the id of the user present at that time and follows a
     * later change of user.
     */
    private val key: String get() = "data_${self().id}"

    /**
     * Writable source behind verifyInfo; most writers set value directly and so must run on the
     * main thread.
     */
    val userVerifyInfo: MutableLiveData<UserStreamVerifyInfo> = MutableLiveData()

    /**
     * 验证信息,包括实名认证验证，群信息验证等
     */
    val verifyInfo: LiveData<UserStreamVerifyInfo> = userVerifyInfo

    /**
     * 主动设置验证的事件（提交实名信息）
     */
    val verifySettedEvent: MutableLiveData<Any?> = MutableLiveData()

    companion object {
        fun get() = (appContext as App).getAppViewModelProvider().get(UserVerifyViewModel::class.java)
    }

    /**
     * 当前用户登出，清除数据
     */
    fun logoutClear() {
        log("UserVerifyViewModel logoutClear  clear memory clear disk")
        // postValue can be called from any thread but applies later, so a read of value right
        // after may still see the old info.
        userVerifyInfo.postValue(null)
        // Writing an empty string is how the cache is cleared here and in requestT1v1VerifyInfo.
        spWrite(key, "", folder = folder)
    }

    /**
     * 从本地和服务器获取验证信息
     */
    fun requestT1v1VerifyInfo(callback:() ->Unit={}) {
        // Only gender 2 keeps verification info. Anyone else gets memory and disk wiped with no
        // request, and callback is not called.
        if (self().gender != 2) {
            log("UserVerifyViewModel requestT1v1VerifyInfo clear memory clear disk")
            userVerifyInfo.value = null
            spWrite(key, "", folder = folder)
            return
        }

        runOnIOThread {
            //优先显示本地缓存
            if (userVerifyInfo.value == null) {
                val info = fromJson<UserStreamVerifyInfo>(
                    spReadString(key, folder = folder),
                    UserStreamVerifyInfo::class.java
                )
                runOnUIThread {
                    // A null result from fromJson leaves the LiveData as it is.
                    if (info != null) {
                        log("UserVerifyViewModel requestT1v1VerifyInfo use cache $info")
                        userVerifyInfo.value = info
                    }
                }
            }

            //再请求服务器
            api.t1v1VerifyInfo().map(ApiResultMapTransformer()).subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<UserStreamVerifyInfo>() {
                    override fun onNext(t: UserStreamVerifyInfo) {
                        log("UserVerifyViewModel requestT1v1VerifyInfo from server result $t")
                        // The server result always overrides the cache. callback runs only here,
                        // so it does not fire on error.
                        userVerifyInfo.value = t
                        callback()
                        runOnIOThread {
                            // The cache key is read when this write runs, so it uses the user
                            // current at that moment.
                            spWrite(key, t.toJson(), folder = folder)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        }


    }

    /**
     * 提交实名信息
     */
    fun requestSetRealInfo(realName: String, IDCard: String, groupId: String?) {
        // An empty or null groupId is sent as null.
        api.verifyIDCard(realName, IDCard, groupId.takeIf { !it.isNullOrEmpty() })
            .compose(ApiResultComposeTransformer<ApiResult<*>>()).subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    showToast("提交成功")
                    requestT1v1VerifyInfo()

                    // Setting a value and then null delivers one event to active observers, while
                    // observers attaching later see only null.
                    verifySettedEvent.value = Any()
                    verifySettedEvent.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ServerException && e.code == 4020) {
                        userVerifyInfo.value = userVerifyInfo.value?.let {
                            // Code 4020 lowers verifyNumber by one, treating a missing count as 5
                            // and stopping at 0: 1 becomes 0, null becomes 4. With no info loaded
                            // nothing changes.
                            it.copy(verifyNumber = max(0, (it.verifyNumber ?: 5) - 1))
                        }
                    } else if (e is ServerException && e.code == 18002) {
                        showToast("认证性别发生了变化，请重新登录")
                        LoginUtils.logout()
                    }
                }

            })
    }

    /**
     * 更新创建群弹窗输入到创建群数量
     */
    fun updateGroupValueInputted() {
        // require throws IllegalArgumentException off the main thread, because value is set
        // directly below.
        require(isMainThread())
        // Does nothing when no info is loaded.
        userVerifyInfo.value = userVerifyInfo.value?.copy(showFamilyInvite = 0)
    }

    /**
     * 女用户未完成通话认证时：打开认证清单（实名、照片、封面视频）
     */
    fun handleT1v1ReceiverMatchVerify() {
        UserVerifyListActivity.start(Activities.get().top)
    }

    /**
     * 认证信息是否完整
     */
    fun getVerifyInfoIsOk(): Boolean {
        // False while no info is loaded.
        return userVerifyInfo.value?.isOk() ?: false
    }

    /**
     * 是否已设置过实名
     */
    fun getRealNameIsOk(): Boolean {
        // True only when realNameFlag is exactly 1; null counts as not set.
        return userVerifyInfo.value?.realNameFlag == 1
    }
}
