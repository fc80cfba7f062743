package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 房间内用户列表返回
 * */
class RoomUserBeanResp : BaseResponseBean<RoomContentBean>()
