/*
 * Typed response whose payload is one CallInviteOrderMemberListBean, wrapped by BaseResponseBean.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class CallInviteOrderMemberListResp: BaseResponseBean<CallInviteOrderMemberListBean>()
