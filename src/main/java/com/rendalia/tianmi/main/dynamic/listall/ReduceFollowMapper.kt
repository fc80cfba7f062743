/*
 * For beans whose memberId equals the owner's user id, returns a copy with isFollow set to 1 when
 * following, else 0; other beans give null.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class ReduceFollowMapper(
    private val dynamicOwnerUserId: Int,
    private val isFollow: Boolean
) : ((DynamicItemBean) -> DynamicItemBean?) {

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.memberId == dynamicOwnerUserId) {
            return it.copy(
                isFollow = if (isFollow) 1 else 0
            )
        }
        return null
    }
}
