/*
 * Holds gift-giving data: a mutable intimacy, member id, bean count and optional encrypted message
 * info.
 */
package com.rendalia.tianmi.bean.gift

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import java.math.BigDecimal

data class GiftGiveBean(
    var intimacy: BigDecimal,
    val memberId: Int,
    val goldBeanNum: Float,
    val msgInfo: EncryptedInfo?
)
