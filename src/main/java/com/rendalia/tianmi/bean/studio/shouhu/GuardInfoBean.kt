package com.rendalia.tianmi.bean.studio.shouhu

//守护信息
data class GuardInfoBean(
    val guardStatus: Int = 0,
    val id: Int = 0,
    val guardName: String? = null,
    val guardLevel: Int = 0,
    val onePrice: Int = 0,
    val nextPrice: Int = 0,
    val privilegeList: List<GuardPrivilegeBean>? = null

)
