/*
 * Maps a post whose dynamicId matches to a copy with chatUpStatus set to 1 or 0; any other post
 * gives null.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaFunctionAllVMUpdateDaShanStatusClosure1x1x1(private val dynamicId: Int, private val isDaShan: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        if (it.dynamicId == dynamicId) {
            return it.copy(chatUpStatus = if (isDaShan) 1 else 0)
        }
        return null
    }
}
