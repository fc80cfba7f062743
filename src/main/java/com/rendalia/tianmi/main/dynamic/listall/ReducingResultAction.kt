/*
 * Deferred call that reads calcSpan on every bean first, then hands the same list and the initial
 * flag to the view model's reducingResult.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

internal class ReducingResultAction(
    private val beans: List<DynamicItemBean>,
    private val viewModel: DynamicViewModel,
    private val initial: Boolean
) : (() -> Unit) {

    override fun invoke() {
        beans.forEach {
            // 预先计算 calcSpan
            it.calcSpan
        }
        // 处理UI
        viewModel.reducingResult(initial, beans)
    }
}
