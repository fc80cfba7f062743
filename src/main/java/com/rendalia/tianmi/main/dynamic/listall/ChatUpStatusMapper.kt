/*
 * Maps a bean posted by the given member to a copy with isGetChatUp set to 2; beans from any other
 * member yield null.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class ChatUpStatusMapper(private val memberId: Int) : ((DynamicItemBean) -> DynamicItemBean?) {

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.memberId == memberId) {
            return it.copy(isGetChatUp = 2)
        }
        return null
    }
}
