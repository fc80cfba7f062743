package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 返回家族详情
 */

class RespGroupDetailInfo : BaseResponseBean<GroupDetailInfo>() {
}
