/*
 * Maps a feed item to a copy with chatUpStatus 1 or 0 when its dynamicId matches, else to null.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class DynaLatestViewModelUpdateDaShanStatusClosure1x1x1(private val dynamicId: Int, private val isDaShan: Boolean) : (DynamicItemBean) -> DynamicItemBean? {
    override fun invoke(it: DynamicItemBean) = if (it.dynamicId == dynamicId) it.copy(chatUpStatus = if (isDaShan) 1 else 0) else null
}
