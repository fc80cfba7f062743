/*
 * Factory that returns a new DynaLatestAdapter on every invocation.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

internal object DynaLatestFragmentAdapterClosure2 : () -> DynaLatestAdapter {
    override fun invoke(): DynaLatestAdapter = DynaLatestAdapter()
}
