/*
 * Holds a list of ranking entries, one separate entry and a tips URL; every entry field is
 * nullable.
 */
package com.rendalia.tianmi.bean.hd.qx

/**
 * dbList defaults to an empty mutable list when omitted.
 */
data class QxRankBean(val dbList: MutableList<QxRankItemBean> = mutableListOf(), val meDbInfo: QxRankItemBean?, val tipsDescUrl:String?){
    data class QxRankItemBean(val profilePicture:String?, val nickName:String?, val rank: Int?, val awardContent: String?, val memberId:Int?, val pointsRemark: String?, val points: String?, val rankingPos: String?)
}
