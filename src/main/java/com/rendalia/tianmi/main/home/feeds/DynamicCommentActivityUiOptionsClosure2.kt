/*
 * Function object that returns the fixed integer 1024 every time it is invoked.
 */
package com.rendalia.tianmi.main.home.feeds

internal object DynamicCommentActivityUiOptionsClosure2: () -> Int {
    override fun invoke(): Int =  1024
}
