/*
 * Holds award record fields; every property defaults to 0 or null, so the class can be built with
 * no arguments.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryAwardInfoBean(var recordId: Int = 0,
                                var resultDetail: String? = null,
                                var result: String? = null,
                                var position: Int = 0,
                                var amount: Int = 0,
                                var name: String? = null,
                                var imgUrl: String? = null)
