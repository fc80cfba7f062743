/*
 * Supplies serviceQQ from AppConfigs.get(), read again on every call.
 */
package com.rendalia.tianmi.main.home.profile

import com.rendalia.tianmi.basic.AppConfigs

internal object ProfileBoyFragmentServiceQQClosure2 : Function0<String> {
    override fun invoke(): String = AppConfigs.get().serviceQQ
}
