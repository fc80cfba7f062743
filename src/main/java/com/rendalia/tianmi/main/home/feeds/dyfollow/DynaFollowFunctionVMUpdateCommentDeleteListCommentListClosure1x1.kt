/*
 * Predicate matching any comment whose id equals the held comment's id.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.bean.circle.DynamicComment

internal class DynaFollowFunctionVMUpdateCommentDeleteListCommentListClosure1x1(private val item: DynamicComment): (DynamicComment) -> Boolean {
    override fun invoke(it: DynamicComment)= it.id == item.id
}
