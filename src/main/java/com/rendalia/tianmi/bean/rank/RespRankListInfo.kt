/*
 * Fixes BaseResponseBean's type parameter to a single RankListInfo value.
 */
package com.rendalia.tianmi.bean.rank

import com.rendalia.tianmi.basic.BaseResponseBean

class RespRankListInfo : BaseResponseBean<RankListInfo>()
