/*
 * Sets the shared response wrapper's payload to a single seat.
 */
package com.rendalia.tianmi.bean.voice

import com.rendalia.tianmi.basic.BaseResponseBean

class RespSeatInfo : BaseResponseBean<SeatInfo>()
