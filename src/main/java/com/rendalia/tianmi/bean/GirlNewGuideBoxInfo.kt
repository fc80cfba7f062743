/*
 * Box entry: boxId is the only non-null field, while openFlag and the strings may be null.
 */
package com.rendalia.tianmi.bean

data class GirlNewGuideBoxInfo(
        val openFlag: Int?,
        val boxImg : String?,
        val awardImg : String?,
        val awardDec : String?,
        val boxId : Int
)
