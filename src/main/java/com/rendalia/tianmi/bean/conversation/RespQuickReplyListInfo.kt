/*
 * Response wrapper whose payload type is a list of QuickReplyInfo, declared non-null.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespQuickReplyListInfo : BaseResponseBean<List<QuickReplyInfo>>()
