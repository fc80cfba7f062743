/*
 * Zero-argument function object that builds a new LiveGuardCommonAdapter on each call.
 */
package com.rendalia.tianmi.main.see.video.shouhu

internal object LiveGuardCommonAdapterFactory : () -> LiveGuardCommonAdapter {
    override fun invoke() = LiveGuardCommonAdapter()
}
