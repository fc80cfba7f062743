/*
 * Lets the user withdraw part of their balance by one of two payout types (1 or 2), after running
 * a set of checks. When the screen is created it requests the balance and observes it, which keeps
 * totalNum and the balance labels up to date. Tapping a payout option calls withdrawMoney, which
 * validates the entered amount; if every check passes, showWithDrawDialog asks for an account and
 * submits the request. The isCheck and isRealStatus flags are shared by the click handlers and the
 * checks.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import kotlinx.android.synthetic.main.activity_withdraw_xinban.*

class WithDrawGoldNewActivity : PureBaseActivity() {
    companion object {
        const val EXTRA_TYPE = "extra_type"
        fun start(context: Context, type: Int) {
            val intent = Intent(context, WithDrawGoldNewActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
            context.startActivity(intent)
        }
    }

    // Comes from the launch extra and defaults to 0; it is a different value from the payout type
    // passed to withdrawMoney.
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }
    // Taken from the App's own provider instead of one scoped to this activity.
    private val viewModel by lazy {
        (appContext as App).appViewModelProvider.get(CashViewModel::class.java)
    }
    private var isCheck = false
    private var isRealStatus = false
    // Stays 0 until the first balance arrives, so any check made before then compares against 0.
    private var totalNum: Float? = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_xinban)
        // A withdrawal needs a verified real name (realNameStatus 2), which withdrawMoney checks.
        isRealStatus = Util.self().realNameStatus == 2
        AppUserViewModel.get().requestBalance()
        // The observer is tied to this activity's lifecycle, so each later requestBalance call
        // refreshes the labels.
        AppUserViewModel.get().userBalance.observe(this) { it ->
            totalNum = it.totalMoney
            txtBalance.text = CoinsUtils.format(it.totalGoldBalance)
            txtBalanceCan.text = "可提现金额（元）：" + it.totalMoney

        }
        conWithDrawNewAliPay.setOnClickCallback {
            withdrawMoney("请输入支付宝账号",1)
        }
        conWithDrawNewBank.setOnClickCallback {
            withdrawMoney("请输入银行卡账号",2)
        }
        txtWithDrawTouSu.setOnClickCallback {

        }
        // Switches the agreement flag and its icon together, so the icon always shows the current
        // value of isCheck.
        imgWithDrawCheck.setOnClickCallback {
            if (!isCheck) {
                isCheck = true
                imgWithDrawCheck.setImageResource(R.mipmap.img_yellow_checked)
            } else {
                isCheck = false
                imgWithDrawCheck.setImageResource(R.mipmap.img_yellow_uncheck)
            }
        }
        txtWithDrawCheck.setOnClickCallback {
            WebJSActivity.start(
                this,
                Constants.urlPartnershipAgreement,
                "共享经济合作伙伴协议"
            )
        }
        txtGoRealname.setOnClickCallback {

        }
        conWithDrawNewBalanceR.setOnClickCallback {
            WithDrawRecordListActivity.start(this,type)
        }
        ivBack.setOnClickCallback { finish() }
    }

    private fun withdrawMoney(tip:String,type:Int){
        // An unverified user gets no toast here; the method just returns.
        if(isRealStatus==false){
            return
        }
        if(TextUtils.isEmpty(etWithDrawNum.text.toString().trim())){
            showToast("请输入提现金额")
            return
        }
        // The later checks run only when the agreement is ticked.
        if(!isCheck){
            showToast("请勾选提现协议")
        }else if ((totalNum?:0f).toInt() < etWithDrawNum.text.toString().trim().toInt()) {
            showToast("提现余额不足")
            return
        } else if (etWithDrawNum.text.toString().trim().toInt() % 10 != 0) {
            showToast("请输入10的倍数")
            return
        }else{
            showWithDrawDialog(tip,type)
        }
    }

    private fun showWithDrawDialog(tip:String,type:Int) {
        WithDrawInputAccountDialog.Builder(this)
            .setCallback(object : WithDrawInputAccountDialog.Callback {
                override fun onBackClick(accountVal: String) {
                    // The qualified this@ type is the screen's extra, because the inner parameter
                    // type hides it.
                    viewModel.withDrawApply(
                        etWithDrawNum.text.toString().trim().toInt(),
                        type,
                        accountVal,
                        this@WithDrawGoldNewActivity.type
                    ) {
                        // Fetches the balance again after the apply call completes, so the
                        // observer can update the labels.
                        AppUserViewModel.get().requestBalance()
                    }
                }
            },tip)
            .show()
    }
}
