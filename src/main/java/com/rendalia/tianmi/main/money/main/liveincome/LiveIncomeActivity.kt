/*
 * Shows the user's gold balance with today's and total gold income, and links to the exchange,
 * withdrawal and live-detail screens. onCreate inflates the layout, then initView does all the
 * wiring. It subscribes to the balance stream from AppUserViewModel.get(), binds the click
 * handlers, and only then fires the charge-rule and balance requests. The observer is therefore
 * attached before any response can arrive.
 */
package com.rendalia.tianmi.main.money.main.liveincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.money.main.WalletFunctionVM
import com.rendalia.tianmi.main.money.withdraw.xinban.WithDrawGoldNewActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.settings.livedata.LiveDataActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

/**
 * 直播收益
 */
class LiveIncomeActivity : PureBaseActivity() {

    /**
     * Created on first access and scoped to this activity; on this screen it only issues the
     * charge-rule request.
     */
    private val walletViewModel by lazy {
        ViewModelProvider(this)[WalletFunctionVM::class.java]
    }

    /**
     * Holds the last balance pushed by the observer, or null until one arrives.
     */
    private var balanceInfo: ChargeDataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_income)
        initView()
    }

    private fun initView() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        // The observer follows this activity's lifecycle, so it stops updating after destroy. A
        // null balance still reaches CoinsUtils.format, as null fields.
        AppUserViewModel.get().getUserBalance().observe(this) {
            log("wallet coins page user balance info $it")
            balanceInfo = it
            findViewById<TextView>(R.id.tv_all_diamond).text = CoinsUtils.format(it?.goldBalance)
            findViewById<TextView>(R.id.tv_income_today).text = CoinsUtils.format(it?.todayGoldIncome)
            findViewById<TextView>(R.id.tv_income_total).text = CoinsUtils.format(it?.totalGoldIncome)
        }

        //绑定点击事件
        findViewById<TextView>(R.id.txtCoinsDiamond).setOnClickCallback {
            // Both the exchange and withdraw screens are opened with 0 as the second argument.
            ExchangeDiamondActivity.start(this, 0)
        }
        findViewById<TextView>(R.id.txtCoinsWithDraw).setOnClickCallback {
            WithDrawGoldNewActivity.start(this, 0)
        }
        findViewById<ConstraintLayout>(R.id.conCoinsLiveDetails).setOnClickCallback {
            LiveDataActivity.start(this)
        }
        // Only closes this screen; no result is returned to the caller.
        findViewById<ImageView>(R.id.ivBack).setOnClickCallback {
            finish()
        }

        // These requests come after the observer is registered, so the balance texts refresh when
        // requestBalance delivers through the observed data.
        walletViewModel.reqChargeRuleData()
        AppUserViewModel.get().requestBalance()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LiveIncomeActivity::class.java))
        }
    }
}
