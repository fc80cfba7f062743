/*
 * Bound function reference to the activity's handleAdapterListener(String, Object), held as its
 * receiver. An adapter callback can forward an action name and payload through it.
 */
package com.rendalia.tianmi.main.dynamic.details

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class DynamicDetailsActivityHandlerRef(activity: DynamicDetailsActivity) :
    FunctionReferenceImpl(
        2, activity, DynamicDetailsActivity::class.java, "handleAdapterListener",
        "handleAdapterListener(Ljava/lang/String;Ljava/lang/Object;)V", 0
    ), Function2<String, Any?, Any?> {
    override fun invoke(action: String, data: Any?) {
        (receiver as DynamicDetailsActivity).handleAdapterListener(action, data)
    }
}
