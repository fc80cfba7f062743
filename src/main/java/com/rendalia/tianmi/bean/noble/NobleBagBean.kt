package com.rendalia.tianmi.bean.noble

/**
 * 贵族背包 - 头部按钮
 */
data class NobleBagBean(
    val equipmentTypeName : String,// 装备类型名称
    val equipmentType : Int,// 装备类型 1 头像框 2 气泡 3题词
)
