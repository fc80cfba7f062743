package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.bean.live.LiveRoomDetail

/**
 * @desc   : PK直播间详情列表的返回实体
 */
class PkLiveRoomDetailListResp : BaseResponseBean<List<LiveRoomDetail>>()
