/*
 * Shows the diamond exchange options next to the user's total balance, and runs an exchange once
 * the user confirms one. onCreate wires the list and buttons first, then registers observers.
 * After that it asks for the balance and the exchange rules, so the replies land in views that
 * already exist. Each rule becomes a list row, and a tap on a row opens a confirm dialog.
 * Confirming sends the chosen row together with the launch type to WalletFunctionVM.
 */
package com.rendalia.tianmi.main.money.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.main.money.history.transtorm.WithdrawHistoryActivity
import com.rendalia.tianmi.main.money.main.ExchageDiamondAdapter
import com.rendalia.tianmi.main.money.main.WalletFunctionVM
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import kotlinx.android.synthetic.main.activity_exchange_diamond.*

/**
 * 兑换钻石界面
 */
class ExchangeDiamondActivity : PureBaseActivity() {

    private val viewModel: WalletFunctionVM by lazy {
        ViewModelProvider(this).get(WalletFunctionVM::class.java)
    }

    private val adapter: ExchageDiamondAdapter by lazy { ExchageDiamondAdapter() }
    // Read once from the launch intent; a launch without EXTRA_TYPE gives 0.
    private val type: Int by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_diamond)
        initialViews()
        StatusBarUtils.update(this, true, false, true, true)
        // Each exchange rule becomes a row: id goes to chargeId, needAmount is turned into the
        // money string (100 becomes "100"), and exchangeAmount goes to buyAmount.
        viewModel.chargeRuleData.observe(this, Observer { data ->
            adapter.set(data.exchangeRuleList.map { ChargeDetailBean(chargeId = it.id, money = "${it.needAmount}", buyAmount = it.exchangeAmount, backGroundUrl = it.backGroundUrl) })
        })
        AppUserViewModel.get().requestBalance()
        AppUserViewModel.get().userBalance.observe(this, Observer { balance ->
            this.tv_all_diamond.text = CoinsUtils.format(balance.totalGoldBalance)

        })
        viewModel.reqChargeRuleData()
    }

    private fun initialViews() {
        this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context)
        this.recyclerView.adapter = adapter
        // Only the "TRADING_DIAMOND_CLICK" action carrying a ChargeDetailBean opens the dialog;
        // any other action, or a param of another type (the safe cast yields null), does nothing.
        adapter.setListener { action: String, params: Any? ->
            when (action) {
                "TRADING_DIAMOND_CLICK" -> {
                    (params as? ChargeDetailBean)?.apply {
                        showExchangeDiamondsDialog(this)
                    }
                }
                else -> {

                }
            }
        }

        tv_all_diamond.paint.setFakeBoldText(true)
        imgv_history.setOnClickCallback {
            // The history screen is opened with the same type this screen was launched with.
            WithdrawHistoryActivity.start(this, type)
        }
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter and clearing its listener drops the lambda that calls back into
        // this activity.
        this.recyclerView.adapter = null
        adapter.setListener(null)
    }

    companion object {

        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_NUM = "extra_num"

        /**
         * Callers must pass the type here, because the screen reads it back through EXTRA_TYPE.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ExchangeDiamondActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * 迅速兑换钻石 弹框
     */
    private fun showExchangeDiamondsDialog(chargeDetailBeen: ChargeDetailBean) {
        // The message inserts buyAmount into sure_change_message. Cancel only closes the dialog,
        // and confirm sends the exchange request for this row and type.
        AlertDialog.Builder(this)
                .setMessage(String.format(this.getString(R.string.sure_change_message), "${chargeDetailBeen.buyAmount}"))
                .setNegativeButton(this.getString(R.string.cancel)) { dialog, which ->

                }
                .setPositiveButton(this.getString(R.string.confirm)) { dialog, which ->
                    viewModel.requestExchangeDiamonds(chargeDetailBeen, type)
                }
                .show()
        // Logged as soon as the dialog is shown, before the user answers, so cancelled choices are
        // counted too.
        analytics("gold_exchange_select","${chargeDetailBeen.buyAmount}")
    }


}
