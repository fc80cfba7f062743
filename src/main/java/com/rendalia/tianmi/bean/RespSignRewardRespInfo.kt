package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
* Description 签到奖励信息
*
*/
class RespSignRewardRespInfo : BaseResponseBean<SignRewardRespInfo>()
