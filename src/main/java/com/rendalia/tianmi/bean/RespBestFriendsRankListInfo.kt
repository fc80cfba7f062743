package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 最佳搭配排行榜响应
 */
class RespBestFriendsRankListInfo : BaseResponseBean<BestFriendsRankListInfo>()
