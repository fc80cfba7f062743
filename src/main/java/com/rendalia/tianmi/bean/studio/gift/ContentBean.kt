/*
 * Mutable record of one gift event: the gift's id, name, price, amount and count, the giver's and
 * receiver's ids, names and pictures, several level fields, and a nested room bean.
 */
package com.rendalia.tianmi.bean.studio.gift

import com.rendalia.tianmi.bean.studio.info.LiveItemBean

/**
 * Defaults differ: liveStatus starts at 1 while every other number starts at 0, and strings and
 * roomInfo start null.
 */
data class ContentBean(
    var id: Int = 0,
    var createTime: Long = 0, //创建时间
    var giftId: Int = 0, // 礼物id
    var giftName: String? = null, //礼物名称
    var giftPrice: Int = 0, // 礼物单价
    var giveAmount: Int = 0, //赠送金额
    var giveMemberId: Int = 0, // 送礼人ID
    var giveMemberLevel: Int = 0,
    var giveMemberNickName: String? = null,
    var giveProfilePicture: String? = null,
    var identity: Int = 0, //身份
    var totalNumber: Int = 0, //礼物数量
    var liveStatus: Int = 1, // 直播状态
    var roomInfo: LiveItemBean? = null,
    var headframeUrl: String? = null,
    var vipLevel: Int = 0,
    var memberLevel: Int = 0,
    var financeLevel: Int = 0,
    var isFollowMember: Int = 0,
    var receiveMemberId: Int = 0,
    var receiveMemberLevel: Int = 0,
    var receiveMemberNickName: String? = null,
    var receiveProfilePicture: String? = null,
    var memberId: Int = 0,
)
