/*
 * Defers handing a stored, possibly null, result string to a callback.
 */
package com.rendalia.tianmi.tools.others

internal class UtilAsyncDecryptClosure1x1(private val callback: (String?) -> Unit,private val result: String?) : () -> Unit {

    override fun invoke() {
        callback(result)
    }
}
