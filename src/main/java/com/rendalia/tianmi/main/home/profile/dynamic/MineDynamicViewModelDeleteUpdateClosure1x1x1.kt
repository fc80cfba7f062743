/*
 * Predicate that is true only for a string equal to the held dynamic id.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

class MineDynamicViewModelDeleteUpdateClosure1x1x1(private val dynamicId: String) : (String) -> Boolean {
   override fun invoke(it: String) = it == dynamicId
}
