package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFollowFunctionVMUpdateLikeStatusClosure1x1x1(
    private val dynamicId: Int, private val isLike: Boolean
) : (DynamicItemBean) -> DynamicItemBean? {

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.dynamicId == dynamicId) {
            // Praise state 1 means liked and 2 means not liked. The count only grows on a like; an
            // unlike leaves it as is.
            it.copy(
                isPraise = if (isLike) 1 else 2,
                dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum
            )
        } else null
    }
}
