/*
 * Predicate that is true only for the exact dynamic id given.
 */
package com.rendalia.tianmi.main.dynamic.listall

class DynamicIdMatcher(
    private val dynamicId: String
) : ((String) -> Boolean) {

    override fun invoke(it: String): Boolean {
        return it == dynamicId
    }
}
