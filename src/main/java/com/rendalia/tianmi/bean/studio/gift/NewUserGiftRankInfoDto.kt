package com.rendalia.tianmi.bean.studio.gift

import com.rendalia.tianmi.bean.studio.info.LiveItemBean

/*
用户，排行榜信息
 */
data class NewUserGiftRankInfoDto(
    // 主播主键ID
    var memberId: Int = 0,
    // 主播昵称
    var memberNickName: String? = null,
    // 主播头像
    var profilePicture: String? = null,
    // 排行榜数值    赠送的 /收到的 礼物总金额
    var totalNumber: Int = 0,
    //我是否关注是 1：关注
    var isFollowMember:Int=0,
    // 是否在直播【0未直播1直播中】  0的时候去除roomInfo数据
    var liveStatus: Int = 0,
    //主播信息
    var roomInfo: LiveItemBean? = null,
    // 头像框网址
    var headframeUrl:String?=null,
    // vip 等级
    var vipLevel:Int=0,
    //财富等级
    var financeLevel:Int=0,
    //性别 0未知 1男 2女
    var gender:Int=0
) {
}
