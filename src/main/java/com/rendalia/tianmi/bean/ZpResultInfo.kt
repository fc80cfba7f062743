package com.rendalia.tianmi.bean

import com.rendalia.tianmi.bean.gift.GiftListBean

/**
 * 抽奖礼物结果
 */
data class ZpResultInfo(
        /**
         * 礼物列表
         */
        val giftList: List<GiftListBean>? = null,
        /**
         * 传送礼物以及赠送对象
         */
        val tips: List<PaoDaoInfo>? = null
)
