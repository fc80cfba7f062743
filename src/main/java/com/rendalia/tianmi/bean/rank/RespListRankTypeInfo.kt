/*
 * Fixes BaseResponseBean's type parameter to a List of RankTypeInfo.
 */
package com.rendalia.tianmi.bean.rank

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListRankTypeInfo : BaseResponseBean<List<RankTypeInfo>>()
