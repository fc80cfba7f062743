/*
 * Data for the buy-noble page: the level options, the upgrade cost and the user's current level.
 */
package com.rendalia.tianmi.bean.noble

data class NobleDetailsBean(
     val  nobleLevelList : MutableList<NobleLevelBean> = arrayListOf(),
     val  nobleMoney : Float,// 升级到xx级贵族应该消耗的钱
     val nobleLevel: Int// 当前用户的贵族等级 ,如果是0级表示不是贵族
)
