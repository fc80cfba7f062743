package com.rendalia.tianmi.bean.studio.gift

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

import java.math.BigDecimal

/**
 * 赠送礼物成功返回的结构
 */
data class GiftGiveBean(
    var intimacy: BigDecimal,
    val memberId: Int,
    val goldBeanNum: Float,
    val diamondNum: Int,
    val msgInfo: EncryptedInfo?,
)
