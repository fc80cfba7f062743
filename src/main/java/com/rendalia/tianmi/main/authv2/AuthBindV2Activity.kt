/*
 * Opens a screen that shows either the info or the edit fragment for real-name, Alipay or bank
 * binding, depending on the type passed in its intent. It observes the user and balance data in
 * AppUserController and asks for fresh values on every resume. The first value that matches the
 * type chooses the fragment, and the screen commits it once. The reset flag forces the edit
 * fragment even when a binding already exists.
 */
package com.rendalia.tianmi.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.databinding.ActivityAuthBindV2Binding
import com.rendalia.tianmi.main.personal.account.AppUserController

class AuthBindV2Activity : PureBaseActivity() {

    companion object {
        const val TYPE_REAL_NAME = "type_real_name"
        const val TYPE_ALI = "type_ali"
        const val TYPE_BANK = "type_bank"

        const val EXTRA_TYPE = "type"
        const val EXTRA_RESET = "reset"

        /**
         * Does nothing when context is null; reset defaults to false, which lets an existing
         * binding open in its info view.
         */
        fun start(context: Context?, type: String, reset: Boolean = false) {
            if (context == null) {
                return
            }

            val intent = Intent(context, AuthBindV2Activity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_RESET, reset)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityAuthBindV2Binding.inflate(layoutInflater) }
    /**
     * If the extra is missing, type is null, neither branch in initFragment matches, and the
     * loading view stays visible.
     */
    private val type by lazy { intent.getStringExtra(EXTRA_TYPE) }
    private val reset by lazy { intent.getBooleanExtra(EXTRA_RESET, false) }

    /**
     * Set once a fragment is committed, so later refreshes from the observers never replace the
     * fragment on screen.
     */
    private var inited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both streams feed the same handler, which ignores any value that does not fit the
        // current type.
        AppUserController.user.observe(this, this::initFragment)
        AppUserController.userBalance.observe(this, this::initFragment)
    }

    override fun onResume() {
        super.onResume()
        // These requests run on every resume, but once inited is set their results no longer
        // change the fragment here.
        AppUserController.requestSelfRealNameStatus()
        AppUserController.requestSelfInfo()
        AppUserController.requestBalance()
        AppUserController.requestAuthBindStatus()
    }

    private fun initFragment(data: Any?) {
        if (data == null) {
            return
        }

        if (inited) {
            return
        }

        // commitAllowingStateLoss lets the replace go through even if a LiveData value arrives
        // after the activity state was saved.
        val function: (f: Fragment) -> Unit = {
            inited = true

            binding.emptyToolbar.visibility = View.GONE
            binding.loading.visibility = View.GONE

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it)
                .commitAllowingStateLoss()
        }

        if (type == TYPE_REAL_NAME) {
            if (data !is SelfUserInfo) {
                return
            }

            // For example, realNameStatus 2 with reset false gives AuthRealNameInfoFragment; any
            // other status, or reset true, gives the edit fragment.
            function(if (data.realNameStatus == 2 && !reset) AuthRealNameInfoFragment() else AuthRealNameEditFragment())
        } else if (type == TYPE_ALI || type == TYPE_BANK) {
            // A SelfUserInfo value arriving here returns without setting inited, so the screen
            // waits for the balance value.
            if (data !is ChargeDataBean) {
                return
            }
            function(when (type) {
                TYPE_ALI -> {
                    if (data.bindZfbFlag == 1 && !reset) AuthAliInfoFragment() else AuthAliEditFragment()
                }
                else -> {
                    // The else branch covers TYPE_BANK, because only the Alipay and bank types
                    // reach this when.
                    if (data.bindBankFlag == 1 && !reset) AuthBankInfoFragment() else AuthBankEditFragment()
                }
            })
        }
    }
}
