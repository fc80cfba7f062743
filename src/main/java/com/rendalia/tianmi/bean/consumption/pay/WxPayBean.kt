package com.rendalia.tianmi.bean.consumption.pay

import com.rendalia.tianmi.basic.BaseResponseBean

//支付
class WxPayBean : BaseResponseBean<WXPayEntry>()
