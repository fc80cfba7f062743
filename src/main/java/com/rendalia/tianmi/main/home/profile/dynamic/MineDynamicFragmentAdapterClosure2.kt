/*
 * Lazy initializer that creates the fragment's MineDynamicAdapter when the adapter is first used.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

internal object MineDynamicFragmentAdapterClosure2 : Function0<MineDynamicAdapter> {
    override fun invoke(): MineDynamicAdapter {
        return MineDynamicAdapter()
    }
}
