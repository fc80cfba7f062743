/*
 * Pairs nullable lists of LotteryItemBean and LotteryAwardBean entries.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryBean(var itemList: List<LotteryItemBean>? = null,
                       var awardList: List<LotteryAwardBean>? = null)
