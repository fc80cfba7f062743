/*
 * Zero-argument singleton supplier that reads DynamicDetailsActivity.data each time it is invoked,
 * so it returns the current value, possibly null.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.bean.circle.DynamicItemBean

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object DynamicDetailsActivityDynamicItemBeanLambda :
    Lambda<DynamicItemBean?>(0),
    Function0<DynamicItemBean?> {
    override fun invoke(): DynamicItemBean? {
        return DynamicDetailsActivity.data
    }
}
