/*
 * Maps every post owned by the given member to a copy with isFollowMember set to 1 or 0. Posts of
 * other members give null.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

/**
 * 关注
 */
internal class DynaFunctionAllVMUpdateFollowStatusClosure1x1x1(private val dynamicOwnerUserId: Int, private val isFollow: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.memberId == dynamicOwnerUserId) {
            return it.copy(isFollowMember = if (isFollow) 1 else 0)
        }
        return null
    }
}
