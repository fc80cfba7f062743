package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 游戏历史Resp
 */
class RespListGameMiningHistoryInfo : BaseResponseBean<List<GameMiningHistoryInfo>>()
