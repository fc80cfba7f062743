/*
 * Concrete BaseResponseBean subclass whose payload type is QiXiRewardInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespQiXiRewardInfo : BaseResponseBean<QiXiRewardInfo>()
