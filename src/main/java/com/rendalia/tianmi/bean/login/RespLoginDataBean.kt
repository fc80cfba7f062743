package com.rendalia.tianmi.bean.login

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 登录返回的用户信息
 */
class RespLoginDataBean : BaseResponseBean<LoginDataBean>()
