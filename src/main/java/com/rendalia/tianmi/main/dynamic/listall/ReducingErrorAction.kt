/*
 * Deferred call that reports a failed load to the view model, passing the initial flag.
 */
package com.rendalia.tianmi.main.dynamic.listall

internal class ReducingErrorAction(
    private val viewModel: DynamicViewModel,
    private val initial: Boolean
) : (() -> Unit) {

    override fun invoke() {
        viewModel.reducingError(initial)
    }
}
