/*
 * Forwards a release response code to dealResultCode on the activity, the same way as the other
 * result listener.
 */
package com.rendalia.tianmi.main.dynamic.publish

class ReleaseDynamicResultListenerAlt(private val activity: DynamicPublishActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.dealResultCode(code)
    }
}
