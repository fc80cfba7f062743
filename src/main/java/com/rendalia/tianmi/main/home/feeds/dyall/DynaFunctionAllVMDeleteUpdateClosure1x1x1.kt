/*
 * Predicate that matches a string exactly equal to the given dynamic id.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

/**
 * 删除
 */
internal class DynaFunctionAllVMDeleteUpdateClosure1x1x1(private val dynamicId: String) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it == dynamicId
    }
}
