/*
 * Fixes BaseResponseBean's type parameter to a single T1v1StatusInfo value.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespT1v1StatusInfo : BaseResponseBean<T1v1StatusInfo>()
