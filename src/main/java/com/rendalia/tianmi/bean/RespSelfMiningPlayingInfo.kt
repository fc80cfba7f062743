/*
 * Binds BaseResponseBean's type parameter to SelfMiningPlayingInfo, giving responses that payload
 * type.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespSelfMiningPlayingInfo : BaseResponseBean<SelfMiningPlayingInfo>()
