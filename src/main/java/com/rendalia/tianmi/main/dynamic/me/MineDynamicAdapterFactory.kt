/*
 * Creates a new MineDynamicAdapter on each call.
 */
package com.rendalia.tianmi.main.dynamic.me

internal object MineDynamicAdapterFactory : () -> MineDynamicAdapter {
    override fun invoke(): MineDynamicAdapter = MineDynamicAdapter()
}
