package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.personal.PersonalDetailBean

/** The room's broadcaster (its owner) as a user: id, name, avatar, head frame and VIP level. */
fun LiveItemBean.broadcaster(): PersonalDetailBean = PersonalDetailBean(
    id = roomOwnerId,
    memberId = roomOwnerId,
    nickName = roomOwnerNickName ?: "",
    profilePicture = roomOwnerProfilePicture ?: "",
    headframeUrl = headframeUrl,
    vipLevel = vipLevel
)
