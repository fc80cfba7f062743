/*
 * Gives each post call's payload its own named subclass of BaseResponseBean, so the payload type
 * is fixed in the class's superclass signature, where reflection can read it instead of seeing a
 * bare generic.
 */
package com.rendalia.tianmi.bean.circle

import com.rendalia.tianmi.basic.BaseResponseBean

// The response envelopes of the post (circle) calls, one per payload type.
class RespDynamicComment : BaseResponseBean<DynamicComment?>()
class RespDynamicPraise : BaseResponseBean<DynamicPraise?>()
class RespDynamicItemBean : BaseResponseBean<DynamicItemBean?>()
class RespListDynamicItemBean : BaseResponseBean<List<DynamicItemBean>?>()
/**
 * Comment and reminder lists arrive paged, wrapped in PageResult, whose content may be null.
 */
class RespListDynamicComment : BaseResponseBean<PageResult<DynamicComment>?>()
class RespListDynamicMessageDto : BaseResponseBean<PageResult<DynamicMessageDto>?>()
class RespUnreadMessage : BaseResponseBean<UnreadMessage?>()
