/*
 * Concrete BaseResponseBean subclass whose payload type is GameResultInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGameResultInfo : BaseResponseBean<GameResultInfo>()
