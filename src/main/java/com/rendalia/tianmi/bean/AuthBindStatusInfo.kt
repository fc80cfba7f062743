/*
 * Holds three non-null integer binding statuses, one per verification channel.
 */
package com.rendalia.tianmi.bean

data class AuthBindStatusInfo(
       //银行卡
       val bankStatus:Int,
    //身份证
       val idCardNumStatus:Int,
    //支付宝
       val zfbStatus: Int)
