package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 房间管理员返回数据
 * */
class RoomManageUserBeanResp : BaseResponseBean<List<RoomManageUserBean>>()
