/*
 * Opens another web activity on the given url; any exception during start is printed and
 * swallowed.
 */
package com.rendalia.tianmi.main

class ToWebPageAction(private val activity: WebJSActivity, private val url: String) : () -> Unit {
    override fun invoke() {
        try { WebJSActivity.start(activity, url) } catch (e: Exception) { e.printStackTrace() }
    }
}
