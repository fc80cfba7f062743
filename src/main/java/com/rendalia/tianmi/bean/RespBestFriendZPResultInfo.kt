package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 抽取最佳闺蜜人选Resp
 */
class RespBestFriendZPResultInfo : BaseResponseBean<BestFriendZPResultInfo>()
