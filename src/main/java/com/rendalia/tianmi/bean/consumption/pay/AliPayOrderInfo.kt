/*
 * Holds an Alipay order as two read-only strings, body and type.
 */
package com.rendalia.tianmi.bean.consumption.pay

class AliPayOrderInfo(
        val body: String,
        val type: String)
