package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description   签到成功返回信息
 *
 */
class RespSignSuccesInfo : BaseResponseBean<SignSuccesInfo>()
