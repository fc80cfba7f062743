/*
 * Predicate that matches comments whose id equals the id of the comment given here.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicComment

class CommentIdPredicate(
    private val item: DynamicComment
) : (DynamicComment) -> Boolean {

    override fun invoke(it: DynamicComment): Boolean {
        return it.id == item.id
    }
}
