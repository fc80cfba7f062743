/*
 * Nests draw-history records three deep: a level holds prize items, each holding its winning
 * numbers.
 */
package com.rendalia.tianmi.bean.game

data class OpenHistoryBean(
    val leveTime:String,
    val levelName:String,
    val prizeItemList: List<PrizeItemBean> = ArrayList()
) {
    data class PrizeItemBean(
        val rankName:String,
        val  giftName:String,
        val giftCount:Int,
        val prizeNumberList:List<PrizeNumberBean> = ArrayList()
    ){
        data class   PrizeNumberBean
            (val prizeNo:Int,
             val profilePicture:String,
             val nickName:String
             )
    }
}
