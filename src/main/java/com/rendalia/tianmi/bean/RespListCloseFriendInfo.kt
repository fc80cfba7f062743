package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 闺蜜列表Resp
 */
class RespListCloseFriendInfo : BaseResponseBean<List<CloseFriendInfo>>()
