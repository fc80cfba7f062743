package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class MineDynamicViewModelUpdateLikeStatusClosure1x1x1(private val dynamicId: Int, private val isLike: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        // Null means this item is not the target and is left unchanged.
        return if (it.dynamicId == dynamicId) {
            val praiseStatus = if (isLike) 1 else 2
            // Liking sets status 1 and adds one, e.g. 7 becomes 8; unliking sets 2 and takes one
            // away.
            it.copy(dynamicPraiseStatus = praiseStatus, dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1)
        } else {
            null
        }
    }
}
