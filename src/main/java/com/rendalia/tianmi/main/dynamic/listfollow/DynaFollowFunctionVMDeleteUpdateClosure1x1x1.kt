/*
 * Predicate that is true only for a string equal to the given dynamic id.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

class DynaFollowFunctionVMDeleteUpdateClosure1x1x1(private val dynamicId: String) : (String) -> Boolean {

    override fun invoke(it: String): Boolean {
        return it == dynamicId
    }
}
