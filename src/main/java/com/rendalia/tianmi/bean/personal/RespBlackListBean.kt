/*
 * Fixes the base response's type argument to BlackListBean, giving a concrete non-generic response
 * class.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespBlackListBean : BaseResponseBean<BlackListBean>()
