package com.rendalia.tianmi.bean.login

/**
 * Plain holder with defaults, so every field may be left unset.
 */
class CountryBean(
        var id: Int = 0, //主键id
        var areaCode: String? = null, //区号
        var language: String? = null, //语言
        var remark: String? = null, //国家名称
        var region: Int = 0 //国家编码
)
