/*
 * Matches the (type, value) callback shape and forwards every call unchanged to the activity's
 * handleAdapterListener.
 */
package com.rendalia.tianmi.main.dynamic.publish

class DynamicPublishActionListener(private val receiver: DynamicPublishActivity) :
    (String, Any?) -> Unit {
    override fun invoke(type: String, value: Any?) {
        receiver.handleAdapterListener(type, value)
    }
}
