package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFollowFunctionVMPushChatUpResultMapClosure1x1(private val memberId: Int): (DynamicItemBean) -> DynamicItemBean?{

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        // Returns null for other members so the caller can tell which items were left alone. A
        // match is marked as chatted up (chatUpStatus 1).
        return if (it.memberId == memberId)
            it.copy(chatUpStatus = 1)
        else null
    }

}
