/*
 * Fixes BaseResponseBean's type parameter to a single T1v1BoySuperInviteInfo value.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespT1v1BoySuperInviteInfo : BaseResponseBean<T1v1BoySuperInviteInfo>()
