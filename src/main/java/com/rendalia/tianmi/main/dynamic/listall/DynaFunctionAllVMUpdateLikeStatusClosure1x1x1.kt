/*
 * Rewrite used by updateLikeStatus that changes only the dynamic with the given id. It sets
 * isPraise and moves dynamicPraiseNum by one in the direction of isLike; every other dynamic
 * yields null.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFunctionAllVMUpdateLikeStatusClosure1x1x1(private val dynamicId: Int, private val isLike: Boolean) :
    Function1<DynamicItemBean, DynamicItemBean?> {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.dynamicId == dynamicId) {
            // Unliking stores 2 rather than 0: liking 5 gives 6, unliking 6 gives 5.
            it.copy(
                isPraise = if (isLike) 1 else 2,
                dynamicPraiseNum = if (isLike) it.dynamicPraiseNum + 1 else it.dynamicPraiseNum - 1,
            )
        } else null
    }
}
