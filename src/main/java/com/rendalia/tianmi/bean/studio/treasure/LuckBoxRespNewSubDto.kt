package com.rendalia.tianmi.bean.studio.treasure

/**
 * Every field is required and non-null, so giftImg must always be supplied, even as empty text.
 */
data class LuckBoxRespNewSubDto(
    /**
     * 	last 	盲盒等级
     */
    val luckLevel: Int,
    /**
     * last 	盲盒礼物数量
     */
    val num: Int,
    /**
     * last 	盲盒礼物图片地址
     */
    val giftImg: String
)
