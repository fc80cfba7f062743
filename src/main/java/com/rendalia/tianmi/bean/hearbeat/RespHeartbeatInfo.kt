package com.rendalia.tianmi.bean.hearbeat

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 心跳检测返回实体类
 */
class RespHeartbeatInfo : BaseResponseBean<HeartbeatInfo>()
