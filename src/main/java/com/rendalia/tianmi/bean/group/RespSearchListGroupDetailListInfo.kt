package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 搜索家族列表
 */

class RespSearchListGroupDetailListInfo : BaseResponseBean<List<GroupDetailListInfo>>() {
}
