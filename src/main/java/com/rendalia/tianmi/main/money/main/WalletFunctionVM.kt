/*
 * Holds the wallet's server data as LiveData and fills it on request. Each request method builds
 * an RxJava call from api and switches threads through subscribeOnIO and observeOnMain. It then
 * writes the result into its LiveData, where fragments such as WalletDiamondFragment observe it.
 * The returned subscriptions are not stored anywhere.
 */
package com.rendalia.tianmi.main.money.main

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.bean.consumption.pay.CodaPayOrderNoBean
import com.rendalia.tianmi.bean.consumption.pay.GoldWithdrawCheckBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.consumption.wallet.GoldWithdrawRuleBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log

/**
 * 钱包相关功能
 */
class WalletFunctionVM : ViewModel() {
    val chargeRuleData = MutableLiveData<ProductListBean>()// 充值列表
    val codaPayData = MutableLiveData<CodaPayOrderNoBean>()// Coda支付订单
    val withdrawRule = MutableLiveData<GoldWithdrawRuleBean>()// 提现规则
    val checkInfo = MutableLiveData<GoldWithdrawCheckBean>()// 提现校验结果

    @SuppressLint("CheckResult")
    fun reqCodaPayData(chargeDetailBeen: ChargeDetailBean) {


        // Sends the item's pay provider along with its price fields. The resulting Coda order is
        // only published to codaPayData.
        api.chargeCodaPayBean(chargeDetailBeen.chargeId,
            chargeDetailBeen.money,
            chargeDetailBeen.buyAmount,
            chargeDetailBeen.payProvider,
            chargeDetailBeen.moneyUnit)
            .map(ApiResultMapTransformer())// 取出ApiResult中的数据
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<CodaPayOrderNoBean>() {
                override fun onNext(t: CodaPayOrderNoBean) {
                    codaPayData.value = t
                }
            })
    }


    /**
     * 请求充值规则
     */
    @SuppressLint("CheckResult")
    fun reqChargeRuleData() {
        // Acts as a cache: once a list has loaded, later calls return at once. A failed request
        // leaves the value null, so the next call tries again.
        if (chargeRuleData.value != null) {
            return
        }

        api.chargeProductList(ApiArgs.get().emptyBody())
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ProductListBean>() {
                override fun onNext(dataBean: ProductListBean) {
                    chargeRuleData.value = dataBean
                }

                // Errors are only logged, and chargeRuleData keeps its previous value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    log("reqChargeRuleData onError ${e.message}")
                }
            })
    }

    /**
     * 兑换钻石
     */
    @SuppressLint("CheckResult")
    fun requestExchangeDiamonds(chargeDetailBeen: ChargeDetailBean, type: Int) {
        api.chargeExchangeDiamond(
            ApiArgs.get().exchangeDiamond(chargeDetailBeen.chargeId.toString(), type)
        )
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    analytics("ExchangeDiamondsSuc", chargeDetailBeen.money)
                    // Reloads the balance; WalletDiamondFragment observes userBalance, so its
                    // diamond label updates after an exchange.
                    AppUserViewModel.get().requestBalance()
                }
            })
    }

    /**
     * 查询提现规则
     */
    fun requestWithdrawRule() {
        // There is no cache check here, so every call fetches the rules again and replaces
        // withdrawRule.
        api.chargeQueryGoldRule()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<GoldWithdrawRuleBean>() {
                override fun onNext(t: GoldWithdrawRuleBean) {
                    withdrawRule.value = t
                }
            })
    }
}
