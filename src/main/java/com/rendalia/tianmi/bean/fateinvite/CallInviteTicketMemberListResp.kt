/*
 * Typed response carrying one CallInviteTicketMemberListBean as its payload.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class CallInviteTicketMemberListResp : BaseResponseBean<CallInviteTicketMemberListBean>()
