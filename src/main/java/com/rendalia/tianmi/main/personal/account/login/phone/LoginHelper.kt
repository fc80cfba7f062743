/*
 * Starts each login method and sends every server response through one private login call. That
 * call hands the data to LoginUtils.login on errcode 0 and shows the message as a toast otherwise.
 * loginFlag is shared state: each entry method stores its flag first, and the later phone or
 * WeChat request reads it. So an entry call must come before loginByPhone or loginByWxCode. The
 * two LiveData fields start at IDLE. The object also covers binding a phone number to a
 * third-party account and the forced-logout alert.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.LoginUtils
import com.rendalia.tianmi.main.personal.account.login.edit.ThirdTempInfoHelper
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.wxapi.WxUInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable

/**
 * The login ways of the login screen: one key (phone), WeChat, QQ; each ends in LoginUtils.login.
 */
object LoginHelper {
    /**
     * Used both to create the WeChat API and to register the app before the auth request is sent.
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    val oneKeyPreparing = MutableLiveData(LoadStatus.IDLE)
    val thirdAvatarUploading = MutableLiveData(LoadStatus.IDLE)

    /**
     * The flag from the last entry method called; it is 0 until one runs.
     */
    private var loginFlag = 0

    /**
     * 一键登录. No carrier one-key service is in the app, so it goes on to phone + SMS code.
     */
    fun loginByOneKey(flag: Int) {
        loginFlag = flag
        // With no top activity nothing opens, but the flag is already stored.
        val top = Activities.get().top ?: return
        top.startActivity(Intent(top, LoginRegisterPhoneActivity::class.java))
    }

    fun loginByPhone(phone: String, code: String) = login(api.loginByPhoneSmsCode(phone, code, loginFlag))

    /**
     * 微信登录: asks the WeChat app for an auth code; WXEntryActivity gets it back and calls
     * loginByWxCode.
     */
    fun loginByWx(flag: Int) {
        loginFlag = flag
        val wxApi = WXAPIFactory.createWXAPI(appContext, WX_APP_ID, true)
        if (!wxApi.isWXAppInstalled) {
            showToast("您还未安装微信客户端")
            return
        }
        // Registers the app id with WeChat right before the request. This is reached only when the
        // WeChat app is installed.
        wxApi.registerApp(WX_APP_ID)
        wxApi.sendReq(SendAuth.Req().apply {
            // snsapi_userinfo asks for the user's profile and not only the identity. The state
            // value "login" comes back with the response.
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    fun loginByWxCode(info: WxUInfo) {
        // Stored before the request goes out, so the info screen can prefill nickname and avatar.
        // It stays set if the login fails and is cleared only by the info screen after a save.
        ThirdTempInfoHelper.info = info
        login(api.loginByThirdWx(info.code, loginFlag))
    }

    /**
     * QQ登录: no QQ SDK is in the app.
     */
    fun loginByQQ(flag: Int) {
        loginFlag = flag
        showToast("您还未安装QQ客户端")
    }

    fun onQQActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log("LoginHelper onQQActivityResult $requestCode $resultCode")
    }

    /**
     * 第三方账号绑定手机号
     */
    fun requestWxBindPhone(activity: Activity, phone: String, areaCode: String, smsCode: String) {
        log("requestWxBindPhone $phone $areaCode")
        // The activity is cast to LifecycleOwner, so the caller must pass one. The lambda closes
        // the activity, and requestBindPhone decides when it runs.
        AppUserViewModel.get().requestBindPhone(phone, smsCode, activity, activity as androidx.lifecycle.LifecycleOwner) {
            activity.finish()
        }
    }

    /**
     * 账号在其他设备登录等: the server's message, then logout.
     */
    fun showLogoutAlertTip(activity: Activity, msg: String?) {
        // The dialog cannot be cancelled, so the user must press the button, and pressing it
        // always logs out.
        AlertDialog.Builder(activity)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> LoginUtils.logout() }
            .show()
    }

    /**
     * Subscribes on IO and observes on the main thread. An errcode of 0 with null data also counts
     * as a failure and shows t.msg.
     */
    private fun login(request: Observable<ApiResult<LoginDataBean>>) {
        request.subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<LoginDataBean>>() {
                override fun onNext(t: ApiResult<LoginDataBean>) {
                    val data = t.data
                    if (t.errcode == 0 && data != null) {
                        LoginUtils.login(data)
                    } else {
                        showToast(t.msg)
                    }
                }
            })
    }
}
