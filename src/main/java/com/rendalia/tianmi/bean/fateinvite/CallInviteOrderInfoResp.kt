/*
 * Fixes BaseResponseBean's type argument to CallInviteOrderInfoBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class CallInviteOrderInfoResp: BaseResponseBean<CallInviteOrderInfoBean>()
