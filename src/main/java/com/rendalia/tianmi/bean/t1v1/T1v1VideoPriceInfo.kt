package com.rendalia.tianmi.bean.t1v1

/**
 * 老板发起音视频，当前价格
 */
data class T1v1VideoPriceInfo(
    /*
        * 上周视频时长（毫秒）
        * */
    val lastWeekVideoCallTime: Long?,

    /*
    * 这周通话时长（毫秒）
    * */
    val thisWeekVideoCallTime: Long?,

    /*
    * 配置最高档位
    * */
    val maxConfigVideoPrice: Int?,

    /*
    * 档位最低档
    * */
    val minConfigVideoPrice: Int?,

    /*
    * 当前音视频档位
    * */
    val currentVideoPrice: Int?,

    val priceInstructions: String?,//档位说明
    val callPriceList: List<Int>?,//音视频档位价格
)
