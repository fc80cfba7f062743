/*
 * Gives a response whose payload type is fixed to VipUserBean, through BaseResponseBean's type
 * parameter.
 */
package com.rendalia.tianmi.bean.vip

import com.rendalia.tianmi.basic.BaseResponseBean

class RespVipUserBean : BaseResponseBean<VipUserBean>()
