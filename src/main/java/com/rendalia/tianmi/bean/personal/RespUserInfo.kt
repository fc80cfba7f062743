/*
 * Response type whose BaseResponseBean payload is a single UserInfo.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespUserInfo: BaseResponseBean<UserInfo>()
