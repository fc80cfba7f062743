/*
 * Predicate used by updateCommentDeleteList that matches preview comments by id, so a different
 * instance of the same comment still matches.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicComment

class DynaFunctionAllVMUpdateCommentDeleteListCommentListClosure1x1(private val item: DynamicComment) : Function1<DynamicComment, Boolean> {
    override fun invoke(it: DynamicComment): Boolean {
        return it.id == item.id
    }
}
