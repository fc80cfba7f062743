/*
 * Bundles an account record, config items and gift effect versions, each defaulting to null.
 */
package com.rendalia.tianmi.bean

data class AccountConfigBean(
    val ucAccount: AccountInfoBean? = null,
    val configList: List<ConfigItemBean>? = null,
    val equipmentVersionInfoList: List<com.rendalia.tianmi.bean.studio.gift.EquipmentVersionInfoBean>? = null // 直播间礼物特效资源
)
