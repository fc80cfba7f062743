/*
 * Types the shared response base so its payload is the summary data class.
 */
package com.rendalia.tianmi.bean.glamourstar

import com.rendalia.tianmi.basic.BaseResponseBean

class GlamourStarBeanResp : BaseResponseBean<GlamourStarBean>()
