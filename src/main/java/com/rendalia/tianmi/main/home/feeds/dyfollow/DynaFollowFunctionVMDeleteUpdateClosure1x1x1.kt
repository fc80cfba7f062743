/*
 * Predicate that is true only for a string equal to the stored dynamic id.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

internal class DynaFollowFunctionVMDeleteUpdateClosure1x1x1(private val dynamicId: String): (String) -> Boolean {
    override fun invoke(it: String)= it == dynamicId
}
