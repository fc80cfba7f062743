package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 活动 七夕实体集合模型
 */
class RespListHDQiXiItemInfo : BaseResponseBean<List<HDQiXiItemInfo>>()
