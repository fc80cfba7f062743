/*
 * Concrete BaseResponseBean subclass whose payload type is HeartLevelInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespHeartLevelInfo : BaseResponseBean<HeartLevelInfo>()
