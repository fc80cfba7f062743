/*
 * Fixes BaseResponseBean's type parameter to a List of T1v1MatchedHistoryInfo.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListT1v1MatchedHistoryInfo : BaseResponseBean<List<T1v1MatchedHistoryInfo>>()
