package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * @desc   :  送礼榜
 */
class RespListPkSeatInfo : BaseResponseBean<List<PkSeatInfo>>()
