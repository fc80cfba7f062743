/*
 * Predicate matching comments by id, so every comment sharing the given item's id counts.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.bean.circle.DynamicComment

class DynaFollowFunctionVMUpdateCommentDeleteListCommentListClosure1x1(private val item: DynamicComment) : (DynamicComment) -> Boolean {

    override fun invoke(it: DynamicComment): Boolean {
        return it.id == item.id
    }
}
