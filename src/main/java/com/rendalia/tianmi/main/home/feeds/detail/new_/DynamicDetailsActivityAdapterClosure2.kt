/*
 * Zero-argument function object that creates a new DynamicDetailsAdapter each time it is invoked.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DynamicDetailsActivityAdapterClosure2 : Lambda<DynamicDetailsAdapter>(0), Function0<DynamicDetailsAdapter> {

    override fun invoke() = DynamicDetailsAdapter()
}
