/*
 * Holds WeChat pay order data for app payment and for an h5 path.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.google.gson.annotations.SerializedName

/**
 * openAppId is read from either the openAppId or the appid JSON key.
 */
data class WXPayEntry(
    @SerializedName(value = "openAppId", alternate = arrayOf("appid")) var openAppId: String? = null,
    //生成的订单号
    var orderNo:String?=null,
    //充值总金额
    var money:String?=null,
    //商品描述
    var body:String?=null,
    //h5支付路径
    var reqPath:String?=null,
    //跳转username
    var reqUserName:String?=null,

    val noncestr: String? = null,
    val partnerid: String? = null,        //微信支付商家id
    val prepayid: String? = null,         //预支付
    val sign: String? = null,            //签名
    val timestamp: String? = null
){
    fun getTotalPath():String{
        // Fields are inserted as they are, so reqPath /pay with money 10 gives /pay?money=10&...,
        // and a null field appears as the text null.
        return "$reqPath?money=$money&body=$body&orderNo=$orderNo"
    }
}
