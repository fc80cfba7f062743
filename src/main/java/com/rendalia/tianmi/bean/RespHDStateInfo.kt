package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 活动状态Resp
 */
class RespHDStateInfo : BaseResponseBean<HDStateInfo>()
