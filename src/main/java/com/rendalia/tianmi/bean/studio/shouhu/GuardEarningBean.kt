package com.rendalia.tianmi.bean.studio.shouhu

//守护收益
data class GuardEarningBean(
    val id: Int = 0,
    val nickName: String? = null,//昵称
    val buyTime: Long? = null,//购买时间
    val buyType: Int = 0,//购买方式
    val rewardDiamonds: Int = 0,//奖励的钻石
    val guardLevel: Int = 0
)
