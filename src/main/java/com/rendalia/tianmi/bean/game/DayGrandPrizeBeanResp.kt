/*
 * Fixes BaseResponseBean's type argument to DayGrandPrizeBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

class DayGrandPrizeBeanResp : BaseResponseBean<DayGrandPrizeBean>()
