package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

/**
 * 点赞
 */
internal class DynaFunctionAllVMUpdateLikeStatusClosure1x1x1(private val dynamicId: Int, private val isLike: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.dynamicId == dynamicId) {
            // Liking adds one to the count; unliking sets status 2 and takes one from the count.
            return it.copy(dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1, isPraise = if (isLike) 1 else 2)
        }
        return null
    }
}
