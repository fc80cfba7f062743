package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 用户信息
 */
class RespQuickMemberDetailBean : BaseResponseBean<QuickMemberDetailBean>()
