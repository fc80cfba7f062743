/*
 * Sets the shared response wrapper's payload to a list of seats.
 */
package com.rendalia.tianmi.bean.voice

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListSeatInfo : BaseResponseBean<List<SeatInfo>>()
