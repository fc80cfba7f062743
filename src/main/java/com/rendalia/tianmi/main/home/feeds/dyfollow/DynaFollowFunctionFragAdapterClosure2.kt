/*
 * Builds a new DynaFollowFunctionSquareApt; the fragment passes this object to lazy, so it runs
 * once per fragment instance.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

internal object DynaFollowFunctionFragAdapterClosure2 : () -> DynaFollowFunctionSquareApt {
    override fun invoke(): DynaFollowFunctionSquareApt {
        return DynaFollowFunctionSquareApt()
    }
}
