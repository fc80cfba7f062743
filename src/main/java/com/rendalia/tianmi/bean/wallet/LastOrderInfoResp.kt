/*
 * Response wrapping LastOrderInfo for the latest top-up.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class LastOrderInfoResp : BaseResponseBean<LastOrderInfoResp.LastOrderInfo>() {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from
     * the JSON stay 0.
     */
    data class LastOrderInfo(
            val feedbackFlag: Int = 0,          // 是否充0返1;0-否，1-是
            val balance: Int = 0,               // 余额
            val feedbackMoney: Float = 0f,      // 返币金额
            val payMoney: Float = 0f,           // 充币金额
            val firstChargeFlag: Int = 0        // 首冲标识；0-非首冲，1-首冲
    )
}
