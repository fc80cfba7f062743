/*
 * Rewrite used by updateFollowStatus: every dynamic by the followed author gets isFollowMember 1
 * when following and 0 otherwise, and dynamics by other members yield null.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFunctionAllVMUpdateFollowStatusClosure1x1x1(
    private val dynamicOwnerUserId: Int,
    private val isFollow: Boolean
) : Function1<DynamicItemBean, DynamicItemBean?> {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.memberId == dynamicOwnerUserId) {
            it.copy(isFollowMember = if (isFollow) 1 else 0)
        } else {
            null
        }
    }
}
