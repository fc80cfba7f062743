/*
 * Keeps one WeChat user info in memory. LoginHelper.loginByWxCode sets it, and
 * LoginInputInfoActivity clears it after a successful save.
 */
package com.rendalia.tianmi.main.personal.account.login.edit

import com.rendalia.tianmi.wxapi.WxUInfo

/**
 * The third-party (WeChat) nickname, avatar and gender of the login in progress; they fill the
 * info screen of a new account.
 */
object ThirdTempInfoHelper {
    var info: WxUInfo? = null

    fun clear() {
        info = null
    }
}
