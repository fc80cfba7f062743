package com.rendalia.tianmi.bean.hd

/*
"expireTime": 1689441961000,
"giftPackId": 1396934,
"giftPackPrice": 0.00,
"previewIcon": "oss://39d260d8c24b4a3499a5c0f7928c5c04",
"previewUrl": "oss://4c3b661323fa42548c42d39401aefca1",
"wxPayType": 1
"isNewGiftPack": 1 / 0
 */
data class TimeGiftPackBean(
    val giftPackId: Long,
    val previewUrl: String,
    val previewIcon: String,
    val expireTime: Long,
    val giftPackPrice: Double,
    val wxPayType: Int,
    val isNewGiftPack: Int = 0
)
