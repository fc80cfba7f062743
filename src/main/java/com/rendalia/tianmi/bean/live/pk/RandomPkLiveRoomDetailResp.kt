package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.bean.live.LiveRoomDetail

/**
 * @desc   : 随机PK匹配成功有返回的房间详情实体
 */
class RandomPkLiveRoomDetailResp : BaseResponseBean<LiveRoomDetail>()
