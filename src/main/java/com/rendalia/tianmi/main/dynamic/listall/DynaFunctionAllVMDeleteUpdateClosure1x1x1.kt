/*
 * Predicate used by deleteUpdate that is true only for the row id equal to the deleted dynamic's
 * id.
 */
package com.rendalia.tianmi.main.dynamic.listall

class DynaFunctionAllVMDeleteUpdateClosure1x1x1(private val dynamicId: String) : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return it == dynamicId
    }
}
