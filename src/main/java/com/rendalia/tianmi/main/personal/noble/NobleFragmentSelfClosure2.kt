package com.rendalia.tianmi.main.personal.noble

import com.rendalia.tianmi.bean.personal.PersonalDetailBean
import com.rendalia.tianmi.tools.others.self

/**
 * Returns the current user's details, or null when there are none.
 */
internal object NobleFragmentSelfClosure2 : () -> PersonalDetailBean? {
    override fun invoke(): PersonalDetailBean? = self()
}
