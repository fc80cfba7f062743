/*
 * Factory handed to lazy, so the fragment's feed adapter is created on first access.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

internal object DynaAllFunctionFragAdapterClosure2 : () -> DynaAllFunctionSquareApt {
    override fun invoke(): DynaAllFunctionSquareApt {
        return DynaAllFunctionSquareApt()
    }
}
