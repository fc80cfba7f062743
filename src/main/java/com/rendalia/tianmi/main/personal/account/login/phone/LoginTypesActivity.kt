/*
 * Shows LoginTypesFragment as the whole content view and forwards activity results to
 * LoginHelper's QQ result handler.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity

/**
 * 登录方式: hosts LoginTypesFragment, which reads this intent's "fromLauncher".
 */
class LoginTypesActivity : PureBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LoginTypesFragment())
                .commitNow()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoginHelper.onQQActivityResult(requestCode, resultCode, data)
    }
}
