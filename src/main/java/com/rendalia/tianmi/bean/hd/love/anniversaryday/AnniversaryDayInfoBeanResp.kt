package com.rendalia.tianmi.bean.hd.love.anniversaryday

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 周年庆纪念日信息
 */
class AnniversaryDayInfoBeanResp : BaseResponseBean<AnniversaryDayInfoBean>()
