/*
 * Carries a SelfUserInfo value as an immutable, deprecated event payload.
 */
package com.rendalia.tianmi.main.home.tools

import com.rendalia.tianmi.bean.personal.SelfUserInfo

@Deprecated("")
data class UserRefreshedEvent(val user: SelfUserInfo)
