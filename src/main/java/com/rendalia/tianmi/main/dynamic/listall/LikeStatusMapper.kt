package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class LikeStatusMapper(
    private val dynamicId: Int,
    private val isLike: Boolean
) : ((DynamicItemBean) -> DynamicItemBean?) {

    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.dynamicId == dynamicId) {
            // Liking sets status 1 and adds one to the count, so 4 becomes 5. Unliking sets status
            // 2 and takes one from the count.
            return it.copy(
                praiseStatus = if (isLike) 1 else 2,
                dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1
            )
        }
        return null
    }
}
