/*
 * Failure callback that forwards the stored initial flag to the view model's reducingError.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

class DynaFollowFunctionVMInternalRequestDynamicSquareOnFailureClosure1x1(private val vm: DynaFollowFunctionVM, private val initial: Boolean): () -> Unit{

    override fun invoke() {
        vm.reducingError(initial)
    }
}
