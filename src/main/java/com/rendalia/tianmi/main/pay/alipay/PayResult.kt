/*
 * Reads three fields from the pay map; a null map leaves all three null.
 */
package com.rendalia.tianmi.main.pay.alipay

/**
 * 支付宝支付结果: the map that PayTask.payV2 answers, read by its keys.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    /**
     * Each value is wrapped in literal braces, so a null value prints as {null}.
     */
    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
