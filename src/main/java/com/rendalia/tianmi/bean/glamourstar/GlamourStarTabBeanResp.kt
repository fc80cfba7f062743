/*
 * Binds BaseResponseBean to GlamourStarTabBean as its type argument, adding no members.
 */
package com.rendalia.tianmi.bean.glamourstar

import com.rendalia.tianmi.basic.BaseResponseBean

class GlamourStarTabBeanResp : BaseResponseBean<GlamourStarTabBean>() {
}
