package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaFollowFunctionVMUpdateLikeStatusClosure1x1x1(private val dynamicId: Int, private val isLike: Boolean): (DynamicItemBean) -> DynamicItemBean? {
    /**
     * Null means no change for this item. Liking adds one to the praise count; unliking takes one
     * from it and sets likeStatus to 2.
     */
    override fun invoke(it: DynamicItemBean) = if(it.dynamicId == dynamicId) {
        it.copy(
            dynamicPraiseNum = if (isLike) {
                it.dynamicPraiseNum + 1
            } else {
                it.dynamicPraiseNum - 1
            },
            isPraise = if (isLike) {
                1
            } else {
                2
            }
        )
    } else {
        null
    }
}
