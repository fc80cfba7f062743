/*
 * Gives BaseResponseBean a concrete payload type: a list of LoveLevelBoxBean entries.
 */
package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

class LoveLevelBoxListResp : BaseResponseBean<List<LoveLevelBoxBean>>()
