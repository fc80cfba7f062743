/*
 * A user online now, plus the envelope that carries their list.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

/** A user online now. */
data class OnlineUserBean(val memberId: Int = 0, val nickName: String? = null, val profilePicture: String? = null)

/**
 * The list payload itself may be null.
 */
class OnlineUserBeanResp : BaseResponseBean<List<OnlineUserBean>?>()
