/*
 * Server response wrapper whose payload is the current call price tier info.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespT1v1VideoPriceInfo : BaseResponseBean<T1v1VideoPriceInfo>()
