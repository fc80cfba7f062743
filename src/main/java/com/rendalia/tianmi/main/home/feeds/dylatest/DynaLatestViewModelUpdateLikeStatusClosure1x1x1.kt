package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaLatestViewModelUpdateLikeStatusClosure1x1x1(private val dynamicId: Int, private val isLike: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    /**
     * Unlike sets 2, not 0, and takes one from the count; a like adds one to the count.
     */
    override fun invoke(it: DynamicItemBean) = if (it.dynamicId == dynamicId) it.copy(isPraise = if (isLike) 1 else 2, dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1) else null
}
