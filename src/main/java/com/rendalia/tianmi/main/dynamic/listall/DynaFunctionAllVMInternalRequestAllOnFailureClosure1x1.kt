/*
 * Failure callback for a feed request, run on a work thread; it passes the request's initial flag
 * to reducingError.
 */
package com.rendalia.tianmi.main.dynamic.listall

class DynaFunctionAllVMInternalRequestAllOnFailureClosure1x1(private val vm: DynaFunctionAllVM, private val initial: Boolean) :
    Function0<Unit> {
    override fun invoke() {
        vm.reducingError(initial)
    }
}
