/*
 * Maps a bean to a copy with attentionFlag 1 when following and 0 otherwise; the match is on
 * memberId, so every dynamic by that user changes; other beans give null.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class MineDynamicViewModelUpdateFollowStatusClosure1x1x1(private val dynamicOwnerUserId: Int, private val isFollow: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.memberId == dynamicOwnerUserId) {
            it.copy(attentionFlag = if (isFollow) 1 else 0)
        } else {
            null
        }
    }
}
