package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 活动-任务信息
 */
class LoveTaskInfoResp : BaseResponseBean<LoveTaskInfo>()
