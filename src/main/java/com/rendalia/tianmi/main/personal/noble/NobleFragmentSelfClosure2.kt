/*
 * Singleton function object that delegates to self(), so the lookup can be passed wherever a () ->
 * SelfUserInfo is expected.
 */
package com.rendalia.tianmi.main.personal.noble

import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.tools.others.self

/**
 * Returns the current user's details.
 */
internal object NobleFragmentSelfClosure2 : () -> SelfUserInfo {
    override fun invoke(): SelfUserInfo = self()
}
