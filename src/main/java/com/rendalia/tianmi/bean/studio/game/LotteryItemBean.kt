/*
 * Pairs nullable LotteryItemInfoBean entries with a drawConsumption value that defaults to 0.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryItemBean(var gameRewardNameInfoDto: List<LotteryItemInfoBean>? = null,
                           var drawConsumption: Int = 0)
