/*
 * Response wrapper that sets BaseResponseBean's type parameter to a nullable PrivateDetailBean.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.basic.BaseResponseBean

class RespPrivateDetailBean : BaseResponseBean<PrivateDetailBean?>()
