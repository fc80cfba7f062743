/*
 * Binds BaseResponseBean's type parameter to ChargeDataBean for this response.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.rendalia.tianmi.basic.BaseResponseBean

class RespChargeDataBean : BaseResponseBean<ChargeDataBean>()
