/*
 * Holds two integer invite-order settings, both 0 when constructed without arguments.
 */
package com.rendalia.tianmi.bean.fateinvite

data class FateInvSettingBean(
    val inviteOrderAutoApply: Int = 0,
    val inviteOrderIgnore: Int = 0

)
