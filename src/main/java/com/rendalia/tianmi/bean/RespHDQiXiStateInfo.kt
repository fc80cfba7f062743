package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 七夕活动状态Resp
 */
class RespHDQiXiStateInfo : BaseResponseBean<HDQiXiStateInfo>()
