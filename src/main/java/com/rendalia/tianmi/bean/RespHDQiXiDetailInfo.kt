package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 活动 七夕数据模实体
 */
class RespHDQiXiDetailInfo : BaseResponseBean<HDQiXiDetailInfo>()
