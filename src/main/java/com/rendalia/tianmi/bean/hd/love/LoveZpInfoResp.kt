package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 任务转盘基本信息
 */
class LoveZpInfoResp : BaseResponseBean<LoveZpInfo>()
