/*
 * Predicate that matches comments whose id equals the given comment's id, to pick the one to
 * delete.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.bean.circle.DynamicComment

// 删除评论
internal class DynaFunctionAllVMUpdateCommentDeleteListCommentListClosure1x1(
    private val item: DynamicComment
) : (DynamicComment) -> Boolean {
    override fun invoke(it: DynamicComment): Boolean {
        return it.id == item.id
    }
}
