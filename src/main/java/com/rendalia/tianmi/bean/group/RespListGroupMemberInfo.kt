package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 家族成员分页
 */

class RespListGroupMemberInfo : BaseResponseBean<List<GroupMemberInfo>>() {
}
