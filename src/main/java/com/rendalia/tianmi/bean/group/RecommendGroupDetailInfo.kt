/*
 * Response wrapper whose payload is a single GroupDetailInfo.
 */
package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

class RecommendGroupDetailInfo : BaseResponseBean<GroupDetailInfo>() {

}
