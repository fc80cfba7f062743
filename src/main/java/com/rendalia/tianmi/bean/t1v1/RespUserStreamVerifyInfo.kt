/*
 * Fixes BaseResponseBean's type parameter to a single UserStreamVerifyInfo value.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespUserStreamVerifyInfo : BaseResponseBean<UserStreamVerifyInfo>()
