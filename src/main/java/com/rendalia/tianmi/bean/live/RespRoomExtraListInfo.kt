/*
 * Concrete response class whose BaseResponseBean payload type is RoomMemberListInfo.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class RespRoomExtraListInfo : BaseResponseBean<RoomMemberListInfo>()
