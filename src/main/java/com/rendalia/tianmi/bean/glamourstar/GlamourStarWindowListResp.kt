/*
 * Binds BaseResponseBean to a list of GlamourStarWindowBean, adding no members.
 */
package com.rendalia.tianmi.bean.glamourstar

import com.rendalia.tianmi.basic.BaseResponseBean

class GlamourStarWindowListResp : BaseResponseBean<List<GlamourStarWindowBean>>() {
}
