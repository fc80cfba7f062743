/*
 * Maps a feed item to a copy with isFollowMember 1 or 0 when its memberId equals the owner id,
 * else to null.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaLatestViewModelUpdateFollowStatusClosure1x1x1(private val dynamicOwnerUserId: Int, private val isFollow: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean) = if (it.memberId == dynamicOwnerUserId) it.copy(isFollowMember = if (isFollow) 1 else 0) else null
}
