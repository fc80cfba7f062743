/*
 * Wraps the fragment so adapter events reach its handleAdapterListener as a plain function.
 */
package com.rendalia.tianmi.main.dynamic.listall

internal class AdapterListenerHandler(private val fragment: DynamicCellFragment) : (String, Any?) -> Unit {

    override fun invoke(ev: String, data: Any?) {
        fragment.handleAdapterListener(ev, data)
    }
}
