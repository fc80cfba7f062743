/*
 * Settings data: tvEnable defaults to 0 (off), and the rule list defaults to empty.
 */
package com.rendalia.tianmi.bean.giftwall

/**
 * @描述：设置页bean
 */
data class GiftWallSettingBean(
    //	0：关闭  	1：开启
    val tvEnable: Int = 0,
    val ruleList: List<GiftWallRuleBean> = ArrayList()
) {
    data class GiftWallRuleBean(
        //	规则图标
        val ruleIcon: String
    )
}
