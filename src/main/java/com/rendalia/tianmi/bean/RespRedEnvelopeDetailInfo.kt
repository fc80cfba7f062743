package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description  红包详情信息
 *
 */

class RespRedEnvelopeDetailInfo : BaseResponseBean<RedEnvelopeDetailInfo>()
