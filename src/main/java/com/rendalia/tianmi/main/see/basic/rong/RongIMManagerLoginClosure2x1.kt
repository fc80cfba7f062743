/*
 * Handles being kicked by another device: it stores the localized notice under the logoutTip
 * preference, then calls LoginUtils.logout(true).
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.account.util.LoginUtils
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.spWrite

internal object RongIMManagerLoginClosure2x1 : () -> Unit {

    override fun invoke() {
        val text = getString(R.string.login_on_the_other_device)
        spWrite("logoutTip", text)
        RongIMManager.logger.i("logout by device kicked")
        LoginUtils.logout(true)
    }
}
