package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description 即构的配置信息
 *
 */
class RespZegoConfigsInfo : BaseResponseBean<ZegoConfigsInfo>()
