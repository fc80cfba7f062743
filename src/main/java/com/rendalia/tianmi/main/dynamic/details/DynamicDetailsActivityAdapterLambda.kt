/*
 * A no-argument singleton function object that builds a new DynamicDetailsAdapter on every call.
 */
package com.rendalia.tianmi.main.dynamic.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object DynamicDetailsActivityAdapterLambda :
    Lambda<DynamicDetailsAdapter>(0),
    Function0<DynamicDetailsAdapter> {
    override fun invoke(): DynamicDetailsAdapter {
        return DynamicDetailsAdapter()
    }
}
