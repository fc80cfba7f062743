/*
 * Concrete response class whose BaseResponseBean payload type is RoomExtraInfo.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class RespRoomExtraInfo : BaseResponseBean<RoomExtraInfo>()
