/*
 * Creates the fragment's square-list adapter when its lazy property is first read.
 */
package com.rendalia.tianmi.main.dynamic.listall

internal object DynaAllFunctionFragAdapterClosure2 : () -> DynaAllFunctionSquareApt {
    override fun invoke(): DynaAllFunctionSquareApt {
        return DynaAllFunctionSquareApt()
    }
}
