package com.rendalia.tianmi.bean.studio.game

/**
 * All fields are non-null with no defaults, so every value must be supplied when an instance is
 * built.
 */
data class LuckTurntableRecordBeen(
    val recordId: Int,// 记录ID
    val winDiamond: Int,// 获钻
    val winPoints: Int,// 获积分
    val createTime:Long,// 创建时间
    val drawTime: Int,// 抽奖次数
    val costAmount: Int// 消费金额
)
