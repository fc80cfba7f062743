package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 开奖历史
 */
class OpenHistoryBeanResp:BaseResponseBean<List<OpenHistoryBean>>()
