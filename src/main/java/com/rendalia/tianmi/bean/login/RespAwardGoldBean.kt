package com.rendalia.tianmi.bean.login

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 奖励金币的返回数据
 */
class RespAwardGoldBean : BaseResponseBean<AwardGoldBean>()
