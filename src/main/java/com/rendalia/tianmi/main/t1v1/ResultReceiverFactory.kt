/*
 * Supplies a new ResultReceiverHandler each time it is invoked.
 */
package com.rendalia.tianmi.main.t1v1

internal object ResultReceiverFactory : () -> ResultReceiverHandler {
    override fun invoke() = ResultReceiverHandler()
}
