/*
 * Runs Alipay app payment and account authorization through the Alipay SDK and reports each
 * outcome to a listener. requestCreateOrder asks the backend for a signed order string and passes
 * its body to appPayV2, which calls PayTask.payV2 and sorts the returned map into success or
 * failure by its status. payV2 and authV2 instead build and sign the parameters on the device with
 * OrderInfoUtil2_0 before calling the SDK. Each blocking SDK call runs inside
 * Observable.fromCallable on the IO scheduler, and listener callbacks are delivered on the main
 * thread.
 */
package com.rendalia.tianmi.main.pay.alipay

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.AliPayOrderInfo
import com.rendalia.tianmi.main.pay.alipay.util.OrderInfoUtil2_0
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.api
import io.reactivex.Observable

object AliPayHelper {
    /**
     * Created on first use and shared by every call on this object.
     */
    private val logger by lazy { Logger("AliPayHelper") }

    /**
     * 支付宝应用 app_id
     */
    private const val APPID = ""

    /**
     * 合作身份者id
     */
    private const val PID = ""

    /**
     * 商户私钥
     */
    private const val RSA2_PRIVATE = ""
    /**
     * Used for signing only when RSA2_PRIVATE is empty, so RSA2 takes precedence whenever both are
     * set.
     */
    private const val RSA_PRIVATE = ""

    /**
     * 授权入参编号
     */
    private const val TARGET_ID = ""

    /**
     * 获取支付宝订单信息
     */
    fun requestCreateOrder(activity: FragmentActivity?, productId: String?, callback: AliPayResultListener) {
        logger.i("requestCreateOrder activity $activity productId $productId")
        // A null activity or productId ends the call silently, and neither listener method runs.
        if (activity == null) return
        if (productId == null) return
        // The map, IO subscription and main-thread observation happen in that order, so onNext
        // below runs on the main thread, where it is allowed to start appPayV2.
        api.alipayCreateOrder(productId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<AliPayOrderInfo>(activity, activity) {
                override fun onNext(t: AliPayOrderInfo) {
                    // When the order info has a null body, nothing else happens and the callback
                    // is never invoked.
                    t.body?.apply {
                        appPayV2(activity, this, callback)
                    }
                }
            })
    }

    /**
     * 支付宝支付业务入口(APP支付)
     * @param orderInfo 订单参数已经过签名
     */
    fun appPayV2(activity: FragmentActivity, orderInfo: String, callback: AliPayResultListener) {
        logger.i("aliPay appPayV2 $orderInfo")
        // PayTask.payV2 blocks until the payment flow returns, which is why it sits inside
        // fromCallable with subscribeOnIO instead of running on the caller's thread.
        Observable.fromCallable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            logger.i("payV2 result $result")
            return@fromCallable result
        }.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<Map<String, String>>(activity) {
            override fun onNext(t: Map<String, String>) {
                // PayResult is built from the raw key/value map returned by the SDK.
                val payResult = PayResult(t)
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签交给服务端验签
                payResult.result
                val resultStatus = payResult.resultStatus
                // TextUtils.equals accepts null, so a missing status is treated as a failure and
                // goes to onFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    callback.onSuccess(payResult)
                } else {
                    // 支付失败
                    callback.onFailed(payResult)
                }
            }
        })
    }

    /**
     * For each pay result that reaches onNext, exactly one of these methods is called. An
     * exception thrown inside fromCallable reaches the observer's error path instead, and this
     * object does not forward it here.
     */
    interface AliPayResultListener {
        fun onSuccess(data: PayResult)
        fun onFailed(data: PayResult)
    }

    /**
     * 支付宝支付业务入口(客户端加签)
     */
    private fun payV2(activity: AppCompatActivity, callback: AliPayResultListener) {
        logger.i("payV2")
        // Signing needs APPID and at least one of the two keys; otherwise the method only logs and
        // returns.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))
        ) {
            logger.i("payV2 Error: Missing APPID or RSA_PRIVATE")
        } else {
            /**
             * 加签过程直接放在客户端完成；
             * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
             *
             * orderInfo的获取必须来自服务端；
             */
            val rsa2 = RSA2_PRIVATE.isNotEmpty()
            // The rsa2 flag is passed both when building the params and when signing, so the
            // declared sign type matches the key chosen on the next lines.
            val params: Map<String, String> = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2)
            val orderParam: String = OrderInfoUtil2_0.buildOrderParam(params)
            val privateKey: String = if (rsa2) RSA2_PRIVATE else RSA_PRIVATE
            val sign: String = OrderInfoUtil2_0.getSign(params, privateKey, rsa2)
            // The SDK receives the encoded params followed by the sign part, joined by "&".
            val orderInfo = "$orderParam&$sign"
            Observable.fromCallable {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                logger.i("payV2 result $result")
                return@fromCallable result
            }.subscribeOnIO().observeOnMain().subscribe(object : SimpleObserverAdapter<Map<String, String>>(activity, activity) {
                override fun onNext(t: Map<String, String>) {
                    val payResult = PayResult(t)
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签交给服务端验签
                    payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onSuccess(payResult)
                    } else {
                        callback.onFailed(payResult)
                    }
                }
            })
        }
    }

    interface AliAuthResultListener {
        fun onSuccess(data: AuthResult)
        fun onFailed(data: AuthResult)
    }

    /**
     * 支付宝账户授权业务入口
     */
    private fun authV2(activity: AppCompatActivity, callback: AliAuthResultListener) {
        logger.i("authV2")
        // Kotlin's && binds tighter than ||, so the keys count as missing only when both
        // RSA2_PRIVATE and RSA_PRIVATE are empty. For example, with only RSA_PRIVATE set and the
        // other three values present, every term is false and signing proceeds.
        if (TextUtils.isEmpty(PID) || TextUtils.isEmpty(APPID) || TextUtils.isEmpty(RSA2_PRIVATE)
            && TextUtils.isEmpty(RSA_PRIVATE)
            || TextUtils.isEmpty(TARGET_ID)
        ) {
            logger.i("payV2 Error: Missing PARTNER or APP_ID or RSA_PRIVATE or TARGET_ID")
        } else {
            /**
             * 加签过程直接放在客户端完成；
             * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
             *
             * authInfo的获取必须来自服务端；
             */
            val rsa2 = RSA2_PRIVATE.isNotEmpty()
            // PID, APPID and TARGET_ID are packed into the auth map and signed the same way as the
            // pay order.
            val authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(PID, APPID, TARGET_ID, rsa2)
            val info = OrderInfoUtil2_0.buildOrderParam(authInfoMap)
            val privateKey = if (rsa2) RSA2_PRIVATE else RSA_PRIVATE
            val sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2)
            val authInfo = "$info&$sign"
            Observable.fromCallable {
                val authTask = AuthTask(activity)
                // AuthTask.authV2 blocks in the same way as payV2, so it also runs on the IO
                // scheduler.
                val result = authTask.authV2(authInfo, true)
                logger.i("authV2 result $result")
                return@fromCallable result
            }.subscribeOnIO().observeOnMain().subscribe(object : SimpleObserverAdapter<Map<String, String>>(activity, activity) {
                override fun onNext(t: Map<String, String>) {
                    val authResult = AuthResult(t, true)
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        // Success requires both a status of "9000" and a result code of "200". For
                        // example, a status of "9000" with a code of "202" still goes to onFailed.
                        callback.onSuccess(authResult)
                    } else {
                        // 其他状态值则为授权失败
                        callback.onFailed(authResult)
                    }
                }
            })
        }
    }
}
