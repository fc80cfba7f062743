package com.rendalia.tianmi.bean.noble

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * 贵族特权
 */
class NoblePrivilegeBeanResp : BaseResponseBean<NoblePrivilegeBean>()
