package com.rendalia.tianmi.bean.noble

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 贵族背包 - 装备详情
 */
class NobleBagDetailsBeanResp: BaseResponseBean<NobleBagDetailsBean>()
