/*
 * Hosts WalletIncomeFragment as the whole content of the screen.
 */
package com.rendalia.tianmi.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.money.main.WalletIncomeFragment

/**
 * 收益 (a girl's income): hosts WalletIncomeFragment, whose list leads to withdraw, exchange and the
 * income breakdowns.
 */
class WithdrawActivity : PureBaseActivity() {
    companion object {
        fun to(context: Context) = context.startActivity(Intent(context, WithdrawActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // here would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WalletIncomeFragment()).commit()
        }
    }
}
