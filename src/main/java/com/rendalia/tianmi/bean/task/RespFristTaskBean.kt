/*
 * Response wrapper whose payload type is FristTaskBean, set through BaseResponseBean's type
 * parameter.
 */
package com.rendalia.tianmi.bean.task

import com.rendalia.tianmi.basic.BaseResponseBean

class RespFristTaskBean : BaseResponseBean<FristTaskBean>()
