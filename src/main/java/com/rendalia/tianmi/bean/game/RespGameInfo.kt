package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 游戏信息
 */
class RespGameInfo:BaseResponseBean<GameInfo>()
