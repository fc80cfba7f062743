/*
 * Gives BaseResponseBean a concrete payload type: a list of LoveHistoryBean entries.
 */
package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

class LoveHistoryBeanResp : BaseResponseBean<List<LoveHistoryBean>>()
