package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.bean.mission.sign.SignInfoBean

/**
 * 应用启动后：获取个人信息
 */
data class StartInitUserBean(
    val baseInfo: SelfUserInfo? = null,
    val checkIfRewarded: Int? = null,
    val signInfo: SignInfoBean? = null,
    val lastMessage: LastMessageBean? = null,
    val unReadDynamicMessageCount: Int? = null,
)
