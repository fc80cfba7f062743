/*
 * Requests a payment order from the server through chargeGooglePayOrderNo and unwraps the result
 * into a JSON string on an IO thread. Back on the main thread, it parses that string into a
 * WXPayEntry and passes it to the caller's callback.
 */
package com.rendalia.tianmi.main.pay.wxpay

import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.WXPayEntry
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getApi

object WxPayHelper {

    fun requestCreateOrder(activity: FragmentActivity?, chargeId: Int, money: String,
                           buyAmount: Int, moneyUnit: String, payType: Int = 9, callback: (WXPayEntry) -> Unit) {
        // With no activity, nothing is requested and the callback never runs.
        if (activity == null) {
            return
        }
        getApi().chargeGooglePayOrderNo(chargeId, money, buyAmount, payType, moneyUnit)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : SimpleObserverAdapter<String>(activity, activity) {

                    override fun onNext(t: String) {
                        // If the JSON cannot be parsed into a WXPayEntry, fromJson yields null and
                        // the callback is skipped.
                        fromJson(t, WXPayEntry::class.java)?.let(callback)
                    }
                })
    }
}
