package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description 真人认证结果信息
 *
 */
class RespZpResultInfo : BaseResponseBean<ZpResultInfo>()
