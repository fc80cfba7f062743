/*
 * Maps a feed item: the one with a matching dynamicId is copied with chatUpStatus 1 when isDaShan,
 * else 0; any other item gives null.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaFollowFunctionVMUpdateDaShanStatusClosure1x1x1(private val dynamicId: Int,
                            private val isDaShan: Boolean
): (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean) = if (it.dynamicId == dynamicId) {
        it.copy(chatUpStatus = if (isDaShan) 1 else 0)
    } else {
        null
    }
}
