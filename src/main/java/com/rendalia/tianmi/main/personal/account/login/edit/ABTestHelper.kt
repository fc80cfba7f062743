/*
 * Sends an account that has no gender straight to the gender picker, passing on where the login
 * came from and its login data.
 */
package com.rendalia.tianmi.main.personal.account.login.edit

import android.content.Context
import com.rendalia.tianmi.bean.login.LoginDataBean

object ABTestHelper {
    /**
     * An account without a gender picks it first, then fills its info.
     */
    fun loginInputGender(context: Context, from: String, loginInfo: LoginDataBean) {
        LoginInputGenderActivity.start(context, from, loginInfo)
    }
}
