package com.rendalia.tianmi.bean.noble

/**
 * One entry of nobleLevelList. nobleMoney is a Float and applies only to this level.
 */
data class NobleLevelBean(
    val nobleLevel : Int,// 贵族等级
    val nobleName :String,// 贵族名称
    val nobleMoney: Float,// 应该消耗的钱
    val nobleIcon : String// 贵族图标
)
