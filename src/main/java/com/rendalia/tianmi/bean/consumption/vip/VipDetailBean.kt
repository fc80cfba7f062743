/*
 * Describes one VIP level: prices, badge, purchase method, and its nested privilege list and
 * subscription config, which are null when absent.
 */
package com.rendalia.tianmi.bean.consumption.vip

data class VipDetailBean(
    val id: Int = 0,
    val nextPrice: String = "",
    val onePrice: String = "",
    val badgeName: String? = null,
    val badgeUrl: String? = null,
    val vipLevel: Int = 0,
    val vipBuyMethod: Int = 0,//升级/购买 类型
    val privilegeList: List<PrivilegeBean>? = null,
    val subscriptionConfigDto: SubscriptionConfigDto? = null,
)
