package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 返回推荐家族列表
 */

class RespListGroupDetailListInfo : BaseResponseBean<List<GroupDetailListInfo>>() {
}
