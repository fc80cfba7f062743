/*
 * Shows two gender buttons. A tap passes 1 (boy) or 2 (girl) on to LoginInputInfoActivity,
 * together with the incoming "from" and login data, and then closes this screen so Back does not
 * return to it. The login data travels as an intent extra and is read back with
 * getSerializableExtra and a safe cast, so a missing extra becomes null.
 */
package com.rendalia.tianmi.main.personal.account.login.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 选择性别: the gender goes on to the info screen, which saves both.
 */
class LoginInputGenderActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context, from: String = "", loginInfo: LoginDataBean? = null) {
            context.startActivity(Intent(context, LoginInputGenderActivity::class.java)
                .putExtra("from", from)
                .putExtra("loginInfo", loginInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_input_gender)
        findViewById<View>(R.id.genderBoy).setOnClickCallback { next(1) }
        findViewById<View>(R.id.genderGirl).setOnClickCallback { next(2) }
    }

    /**
     * gender is always 1 or 2 here, which makes the info screen hide its own gender choice.
     */
    private fun next(gender: Int) {
        LoginInputInfoActivity.start(this, intent.getStringExtra("from") ?: "",
            intent.getSerializableExtra("loginInfo") as? LoginDataBean, gender)
        finish()
    }
}
