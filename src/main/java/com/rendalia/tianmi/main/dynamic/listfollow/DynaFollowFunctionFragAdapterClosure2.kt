/*
 * Factory that returns a new DynaFollowFunctionSquareApt on each invocation.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

internal object DynaFollowFunctionFragAdapterClosure2 : () -> DynaFollowFunctionSquareApt {
    override fun invoke(): DynaFollowFunctionSquareApt {
        return DynaFollowFunctionSquareApt()
    }
}
