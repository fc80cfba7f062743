/*
 * Binds BaseResponseBean to GlamourStarNewAnchorBean as its type argument, adding no members.
 */
package com.rendalia.tianmi.bean.glamourstar

import com.rendalia.tianmi.basic.BaseResponseBean

class GlamourStarNewAnchorBeanResp : BaseResponseBean<GlamourStarNewAnchorBean>() {
}
