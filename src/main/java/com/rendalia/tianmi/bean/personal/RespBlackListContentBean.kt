/*
 * Fixes the base response's type argument to nullable BlackListBean.ContentBean, so the payload
 * may be absent.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.basic.BaseResponseBean

class RespBlackListContentBean : BaseResponseBean<BlackListBean.ContentBean?>()
