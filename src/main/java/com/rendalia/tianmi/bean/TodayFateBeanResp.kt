/*
 * Binds the shared response wrapper to a TodayFateBean payload.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class TodayFateBeanResp : BaseResponseBean<TodayFateBean>()
