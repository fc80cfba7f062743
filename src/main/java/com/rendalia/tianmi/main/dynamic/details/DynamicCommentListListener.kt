/*
 * Passes each page of comments to the details view model on a worker thread and treats missing
 * content as an empty page. It then stores the last comment's id as commentId.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.tools.Util

class DynamicCommentListListener(private val viewModel: DynamicDetailsViewModel, private val initial: Boolean) :
    ApiRespListener<PageResult<DynamicComment>>() {

    override fun onSuccess(t: PageResult<DynamicComment>) {
        Util.runOnWorkThread {
            viewModel.reducingResult(initial, t.content ?: emptyList())
            if (t.content.isNullOrEmpty().not()) {
                // Only a non-empty page changes commentId, so an empty page keeps the previous
                // value.
                viewModel.commentId = t.content!![t.content!!.size - 1].id
            }
        }
    }

    override fun onFailure(e: Throwable) {
        Util.runOnWorkThread {
            super.onFailure(e)
            // reducingError receives the same initial flag as reducingResult.
            viewModel.reducingError(initial)
        }
    }
}
