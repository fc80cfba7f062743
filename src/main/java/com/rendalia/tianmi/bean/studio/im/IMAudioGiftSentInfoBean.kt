/*
 * Describes a gift sent in a room: the giver, the gift, every receiver, and an optional owner gold
 * value.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean

data class IMAudioGiftSentInfoBean(
    val roomNo: Int,
    val giveMemberInfo: IMRespUserInfo,
    val giftInfoCliDto: GiftListBean,
    val receiveMemberListInfo: List<IMRespUserInfo>,
    val roomOwnerGold: Int?,
)
