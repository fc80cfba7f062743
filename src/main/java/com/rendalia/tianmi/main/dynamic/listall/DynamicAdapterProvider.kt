/*
 * Returns a new DynamicAdapter on each call.
 */
package com.rendalia.tianmi.main.dynamic.listall

internal object DynamicAdapterProvider : () -> DynamicAdapter {

    override fun invoke() = DynamicAdapter()
}
