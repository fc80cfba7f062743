/*
 * Response type whose BaseResponseBean payload is a single SelfUserInfo.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespSelfUserInfo : BaseResponseBean<SelfUserInfo>()
