/*
 * Plain holder for a product's zero-cost offer deadline and prompt.
 */
package com.rendalia.tianmi.bean.wallet

data class HyGiftBean(
        val productId: String,  // 产品ID
        val hyGiftTime: Long,   // 惠0元折扣截止时间
        val hyGiftTitle: String // 惠0元提示
)
