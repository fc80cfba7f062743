/*
 * Predicate matching any comment whose id equals the held comment's id, whether or not it is the
 * same object.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.bean.circle.DynamicComment

class MineDynamicViewModelUpdateCommentDeleteListCommentListClosure1x1(private val item: DynamicComment) : (DynamicComment) -> Boolean {
    override fun invoke(it: DynamicComment): Boolean {
        return it.id == this.item.id
    }
}
