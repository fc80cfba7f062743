/*
 * Typed response wrapper on the shared base response, carrying a FristTaskBean payload.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.basic.BaseResponseBean

class RespFristTaskBean : BaseResponseBean<FristTaskBean>()
