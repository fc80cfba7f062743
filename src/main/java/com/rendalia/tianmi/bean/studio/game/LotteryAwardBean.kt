/*
 * Pairs a nickname with a gift name; both default to null.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryAwardBean(var nickName: String? = null,
                            var giftName: String? = null)
