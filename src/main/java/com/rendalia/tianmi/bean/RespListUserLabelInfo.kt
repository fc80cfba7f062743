package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 画像
 */
class RespListUserLabelInfo : BaseResponseBean<List<UserLabelInfo>>()
