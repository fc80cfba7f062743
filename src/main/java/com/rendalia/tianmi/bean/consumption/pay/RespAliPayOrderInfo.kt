/*
 * Binds BaseResponseBean's type parameter to AliPayOrderInfo for this response.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.rendalia.tianmi.basic.BaseResponseBean

class RespAliPayOrderInfo : BaseResponseBean<AliPayOrderInfo>()
