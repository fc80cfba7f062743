/*
 * Supplier that reads serviceQQ from AppConfigs.get() on every call and caches nothing itself.
 */
package com.rendalia.tianmi.main.home.profile

import com.rendalia.tianmi.basic.AppConfigs

/**
 * 获取客服QQ
 */
internal object ProfileGirlFragmentServiceQQClosure2 : Function0<String> {
    override fun invoke(): String {
        return AppConfigs.get().serviceQQ
    }
}
