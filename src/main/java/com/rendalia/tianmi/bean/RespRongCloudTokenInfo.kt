package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description 融云IM凭证信息
 *
 */
class RespRongCloudTokenInfo : BaseResponseBean<RongCloudTokenInfo>()
