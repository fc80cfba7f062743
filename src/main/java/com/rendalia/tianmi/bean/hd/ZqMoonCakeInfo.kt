package com.rendalia.tianmi.bean.hd

/**
 * 中秋挂件礼包
 */

data class ZqMoonCakeInfo(
        val giftIcon: String?,              //价格图标
        val moonCakeNum: String?,           //月饼个数
        val boxStatus: Int,                 //0是未购买 1是已购买 但是不能立即使用 2 是可以使用
        val giftDescIcon: String,           //描述图标
        val boxId: Int                      //礼包id
)
