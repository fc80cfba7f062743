package com.rendalia.tianmi.bean.conversation

/**
 * @param joinPrivateRoomFlag 能否加入私密房间 1是 0否
 * @param fee 支付金额
 */
data class PrivateCheckBeen(
    val joinPrivateRoomFlag: Int = 0, // 能否加入私密房间 1是 0否
    val fee: Int = 0 // 进入房间金额
)
