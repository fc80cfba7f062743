package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 家族在线成员分页
 */

class RespListGroupOnlineMemberInfo : BaseResponseBean<List<GroupOnlineMemberInfo>>() {
}
