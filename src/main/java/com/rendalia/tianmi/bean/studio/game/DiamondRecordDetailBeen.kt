/*
 * Holds one award record's id, type and amount, each defaulting to zero.
 */
package com.rendalia.tianmi.bean.studio.game

data class DiamondRecordDetailBeen(val awardRecordId : Int =0,  val awardType :Int = 0, val awardAmounts : Int =0)
