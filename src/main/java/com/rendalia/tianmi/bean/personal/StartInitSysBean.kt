package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.bean.AccountSignatureBean

/**
 * 用途：系统配置类
 */
data class StartInitSysBean(
        /**版本信息*/
        val versionInfoDto: VersionInfoBean? = null,
        val sysAccountConfig: AccountSignatureBean? = null,
        val pureBagFlag: Int,
        val homePageStyle: Int?,
        val maxVersion: Int? = null,
)
