/*
 * Wires up the settings rows. Bind phone and language open other screens, and the two
 * anti-harassment switches mirror and update the shared AppUserViewModel user. The blacklist row
 * fetches blocked members and lists them. Account deletion and logout each ask for confirmation
 * before calling the server through request.
 */
package com.rendalia.tianmi.main.personal.settings.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.main.personal.settings.SwitchLanguageActivity
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 设置: bind phone, language, anti-harassment, blacklist, delete account, logout.
 */
class SettingsFunctionActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsFunctionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_function)
        findViewById<View>(R.id.settingsBindPhone).setOnClickCallback { AccountBindPhoneActivity.start(this) }
        findViewById<View>(R.id.settingsLanguage).setOnClickCallback {
            startActivity(Intent(this, SwitchLanguageActivity::class.java))
        }
        val user = AppUserViewModel.get()
        val harassVideo = findViewById<CompoundButton>(R.id.settingsHarassVideo)
        val harassSms = findViewById<CompoundButton>(R.id.settingsHarassSms)
        user.self()
        // The switches follow the live user: each emission sets both states, and a null user turns
        // both off.
        user.getUser().observe(this) {
            harassVideo.isChecked = it?.preventHarassVideo == 1
            harassSms.isChecked = it?.preventHarassSms == 1
        }
        // 防骚扰开关 type:1视频通话 2：私聊
        harassVideo.setOnClickListener { user.requestHarassSet(1, if (harassVideo.isChecked) 1 else 0) }
        // These are click listeners rather than checked-change listeners, so the observer setting
        // isChecked sends no request. By the time the click runs, the CompoundButton has already
        // toggled, so isChecked holds the new wanted state, which is sent as 1 or 0.
        harassSms.setOnClickListener { user.requestHarassSet(2, if (harassSms.isChecked) 1 else 0) }
        findViewById<View>(R.id.settingsBlacklist).setOnClickCallback { showBlackList() }
        findViewById<View>(R.id.settingsCancelAccount).setOnClickCallback {
            confirm("注销后账号的所有数据将被清除，确定注销账号吗？") {
                request(api.cancelAccount())
            }
        }
        findViewById<View>(R.id.settingsLogout).setOnClickCallback {
            confirm("确定退出登录吗？") {
                request(api.logout())
            }
        }
    }

    /**
     * Shows a dialog with two buttons. Cancel only closes it, and ok runs only from the positive
     * button.
     */
    private fun confirm(message: String, ok: () -> Unit) {
        AlertDialog.Builder(this).setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> ok() }
            .show()
    }

    /**
     * Logout and account deletion end the session here whatever the server answers.
     */
    private fun request(call: io.reactivex.Observable<ApiResult<Any>>) {
        // subscribeOnIO and observeOnMain move the call off the main thread and bring its results
        // back, so the toast and LoginUtil.logout run on the UI thread.
        call.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<Any>>() {
            override fun onNext(t: ApiResult<Any>) {
                // A non-zero errcode shows the server's message first, and the session still ends
                // afterwards.
                if (t.errcode != 0) showToast(t.msg)
                LoginUtil.logout()
            }

            override fun onError(e: Throwable) {
                // super.onError keeps the adapter's own error handling before the logout.
                super.onError(e)
                LoginUtil.logout()
            }
        })
    }

    private fun showBlackList() {
        // Fetches only the first page of 50 entries and shows a dialog of names once it arrives.
        api2.memberBlackList(1, 50, object : ApiRespListener<BlackListBean>() {
            override fun onSuccess(t: BlackListBean) {
                val names = t.content.orEmpty().map { it.nickName ?: it.memberId.toString() }
                AlertDialog.Builder(this@SettingsFunctionActivity).setTitle("黑名单")
                    .apply { if (names.isEmpty()) setMessage("暂无黑名单用户") else setItems(names.toTypedArray(), null) }
                    .setPositiveButton("确定", null)
                    .show()
            }
        })
    }
}
