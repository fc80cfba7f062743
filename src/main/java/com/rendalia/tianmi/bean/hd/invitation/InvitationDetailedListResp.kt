package com.rendalia.tianmi.bean.hd.invitation

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 详情列表
 */
class InvitationDetailedListResp : BaseResponseBean<List<InvitationDetailedBean>>()
