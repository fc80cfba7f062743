package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * @desc   :  返回PK邀请超时的时间戳
 */
class PkExpireTimeBeanResp : BaseResponseBean<PkExpireTimeBean>()
