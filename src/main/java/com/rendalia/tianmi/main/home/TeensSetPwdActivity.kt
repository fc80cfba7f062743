package com.rendalia.tianmi.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.basic.PureBaseActivity

/**
 * 设置/输入监护密码: hosts TeensSetPwdDialogFragment (1: set a new password, else: exit teen mode)
 * and closes with it.
 */
class TeensSetPwdActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, TeensSetPwdActivity::class.java).putExtra("type", type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is TeensSetPwdDialogFragment && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            TeensSetPwdDialogFragment.newInstance(intent.getIntExtra("type", 1)).show(supportFragmentManager, "teensSetPwd")
        }
    }
}
