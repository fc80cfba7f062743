/*
 * Forwards a release response code to the activity's dealResultCode.
 */
package com.rendalia.tianmi.main.dynamic.publish

class ReleaseDynamicResultListener(private val activity: DynamicPublishActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.dealResultCode(code)
    }
}
