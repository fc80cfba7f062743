/*
 * Reuses the registration screen as a login with phone number and SMS code. It relabels the title
 * and button, hides the password row, and sets a button click handler that checks both fields and
 * calls LoginHelper.loginByPhone.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.account.register.RegisterPhoneActivity
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 手机号登录或注册: the registration screen without the password; the code logs in (or registers).
 */
class LoginRegisterPhoneActivity : RegisterPhoneActivity() {

    override fun initialViews() {
        // Runs before super.initialViews, so a missing phone extra is already an empty string when
        // the base setup runs.
        intent.putExtra("phone", intent.getStringExtra("phone") ?: "")
        super.initialViews()
        findViewById<TextView>(R.id.typeView).text = "手机号登录"
        findViewById<TextView>(R.id.tvNext).text = "登录"
        arrayOf(R.id.et_password_ic, R.id.et_password, R.id.iv_eye, R.id.line3).forEach {
            // The safe call skips any of these views that the layout lacks.
            findViewById<View>(it)?.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvNext).setOnClickCallback {
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            val smsCode = findViewById<EditText>(R.id.et_code).text.toString()
            log("login phone $phone areaCode 86")
            // The fields are not trimmed, and only empty input is refused here.
            when {
                phone.isEmpty() -> showToast("手机号为空")
                smsCode.isEmpty() -> showToast("验证码为空")
                else -> LoginHelper.loginByPhone(phone, smsCode)
            }
        }
    }
}
