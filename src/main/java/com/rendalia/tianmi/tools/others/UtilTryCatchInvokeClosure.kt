/*
 * Error callback that silently drops every Throwable passed to it.
 */
package com.rendalia.tianmi.tools.others

internal object UtilTryCatchInvokeClosure : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // ignore
    }
}
