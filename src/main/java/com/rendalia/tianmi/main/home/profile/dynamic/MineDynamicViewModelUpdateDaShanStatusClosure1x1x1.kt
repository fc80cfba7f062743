/*
 * Maps a dynamic bean whose dynamicId matches to a copy with bigGoddess set to 1 when true and 0
 * when false; any other bean yields null.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.bean.circle.DynamicItemBean

/**
 * 切换大神
 */
class MineDynamicViewModelUpdateDaShanStatusClosure1x1x1(private val dynamicId: Int, private val isDaShan: Boolean) :  (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.dynamicId == dynamicId) {
            it.copy(bigGoddess = if (isDaShan) 1 else 0)
        } else {
            null
        }
    }
}
