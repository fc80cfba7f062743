package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFollowFunctionVMUpdateLikeStatusClosure1x1x1(
    private val dynamicId: Int, private val isLike: Boolean
) : (DynamicItemBean) -> DynamicItemBean? {

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.dynamicId == dynamicId) {
            // Praise state 1 means liked and 2 means not liked. A like adds one to the count; an
            // unlike takes one from it.
            it.copy(
                isPraise = if (isLike) 1 else 2,
                dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1
            )
        } else null
    }
}
