/*
 * Fixes BaseResponseBean's type argument to CreateInviteOrderBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.rendalia.tianmi.basic.BaseResponseBean

class CreateInviteOrderResp: BaseResponseBean<CreateInviteOrderBean>()
