package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 自己主动发起的游戏请求历史Resp
 */
class RespListSelfMiningPlayHistoryInfo : BaseResponseBean<List<SelfMiningPlayHistoryInfo>>()
