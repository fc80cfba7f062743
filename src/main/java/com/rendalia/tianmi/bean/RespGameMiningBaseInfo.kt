/*
 * Concrete BaseResponseBean subclass whose payload type is GameMiningBaseInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGameMiningBaseInfo : BaseResponseBean<GameMiningBaseInfo>()
