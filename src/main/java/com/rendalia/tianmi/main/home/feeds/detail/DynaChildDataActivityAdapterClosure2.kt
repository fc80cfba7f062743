/*
 * Zero-argument factory that creates a new DynaChildDataApt on every call.
 */
package com.rendalia.tianmi.main.home.feeds.detail

import com.rendalia.tianmi.main.home.feeds.adapter.DynaChildDataApt

internal object DynaChildDataActivityAdapterClosure2 : () -> DynaChildDataApt {
    override fun invoke(): DynaChildDataApt = DynaChildDataApt()
}
