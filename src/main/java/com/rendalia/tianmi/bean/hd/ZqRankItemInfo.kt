package com.rendalia.tianmi.bean.hd

/**
 * 中秋排行榜列表接口
 */

data class ZqRankItemInfo(
        val profilePicture: String?,       //用户头像
        val nickName: String?,             //用户昵称
        val rank: Int?,                    //用户排行
        val awardContent: String?,     //用户奖励内容
        val memberId: Int?,                //用户id
        val pointsRemark: String?,        //积分描述1是积分 2为一个文案 "****分"
        val points: String?,              //积分
        val rankingPos: String?            //排行榜上升或者下降
)
