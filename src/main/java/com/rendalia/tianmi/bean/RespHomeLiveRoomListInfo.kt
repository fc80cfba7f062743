/*
 * Concrete BaseResponseBean subclass whose payload type is HomeLiveRoomListInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespHomeLiveRoomListInfo : BaseResponseBean<HomeLiveRoomListInfo>()
