package com.rendalia.tianmi.bean

/**
 * Both fields default to null, so an absent list is null, not empty.
 */
data class AccountConfigBean(
    val ucAccount: AccountInfoBean? = null,
    val configList: List<ConfigItemBean>? = null
)
