/*
 * Response type whose BaseResponseBean payload is one AnniversaryDayRewardBean.
 */
package com.rendalia.tianmi.bean.hd.love.anniversaryday

import com.rendalia.tianmi.basic.BaseResponseBean

class AnniversaryDayRewardBeanResp : BaseResponseBean<AnniversaryDayRewardBean>()
