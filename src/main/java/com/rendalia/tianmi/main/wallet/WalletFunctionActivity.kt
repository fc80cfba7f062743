/*
 * Shows the user's three wallet balances and sends each button to the recharge, withdraw, exchange
 * or details screen. The balance observer is registered once in onCreate, and onResume asks
 * AppUserController for fresh numbers, which then reach the three text views. The withdraw and
 * charm buttons share one rule: female users go to withdrawal, and all others go to diamond
 * exchange. initView adds the press effects, and onDestroy removes them again for the same two
 * buttons.
 */
package com.rendalia.tianmi.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityWalletBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class WalletFunctionActivity : PureBaseActivity() {

    /**
     * The binding is created on first use in onCreate, after the activity context exists, so the
     * layout is inflated only once.
     */
    private val binding by lazy { ActivityWalletBinding.inflate(LayoutInflater.from(this)) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initView()

        // The observer is bound to this activity's lifecycle, so it is called only while the
        // screen is started and is removed on destroy. Each balance field is formatted by
        // format3Num.
        AppUserController.userBalance.observe(this) {
            binding.sweetBeans.text = FormatCoinsUtil.format3Num(it.balance)
            binding.charm.text = FormatCoinsUtil.format3Num(it.goldBalance)
            binding.coins.text = FormatCoinsUtil.format3Num(it.coinNum)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes every time the screen returns to the foreground, so balances changed on the
        // recharge or withdraw screens show up when the user comes back.
        AppUserController.requestBalance()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Mirrors the addPressEffect call in initView for exactly the same buttons.
        PressEffectUtil.removePressEffect(binding.rechargeButton, binding.withdrawButton)
    }

    private fun initView() {

        ViewUtil.setOnClickCallback(binding.rechargeButton) {
            RechargeActivity.to(this)
        }

        // gender 2: withdraw, otherwise exchange
        binding.withdrawButton.setText(if (Util.self().gender == 2) R.string.withdraw else R.string.exchange)
        // Gender is read again when the button is clicked, not taken from the label set above.
        ViewUtil.setOnClickCallback(binding.withdrawButton) {
            if (Util.self().gender == 2) {
                WithdrawActivity.to(this)
            } else {
                ExchangeDiamondActivity.start(this, 0)
            }
        }

        ViewUtil.setOnClickCallback(binding.sweetBeansButton) {
            RechargeActivity.to(this)
        }

        // Repeats the withdraw button's routing, so the two must change together.
        ViewUtil.setOnClickCallback(binding.charmButton) {
            if (Util.self().gender == 2) {
                WithdrawActivity.to(this)
            } else {
                ExchangeDiamondActivity.start(this, 0)
            }
        }

        ViewUtil.setOnClickCallback(binding.coinsButton) {
            WalletDetailsActivity.to(this, 2)
        }

        PressEffectUtil.addPressEffect(binding.rechargeButton, binding.withdrawButton)
    }


    companion object {
        // Callers name a tab and where they come from; the wallet is one page and uses neither.
        fun start(context: Context, tab: Int = 0, from: String = "") {
            val intent = Intent(context, WalletFunctionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
