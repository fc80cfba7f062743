package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 进入是否需要申请，以及检测可加群数量
 */

class RespGroupEnterInfo : BaseResponseBean<GroupEnterInfo>() {
}
