/*
 * Binds BaseResponseBean's type parameter to SearchRespInfo, giving responses that payload type.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespSearchRespInfo : BaseResponseBean<SearchRespInfo>()
