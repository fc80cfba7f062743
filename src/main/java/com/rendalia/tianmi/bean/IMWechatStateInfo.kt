/*
 * Immutable value holder in which all four fields are nullable, and the companion constants give
 * the known type strings.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.bean.personal.UserInfo

data class IMWechatStateInfo(val reword: Int?, val type: String?, val boyWechatInviteId: Int?, val user: UserInfo?) {

    companion object {
        const val TYPE_BOY_INVITE = "boyInvite"
        const val TYPE_GIRL_REFUSE = "girlRefuse"
        const val TYPE_GIRL_ACCEPT = "girlAccept"
    }
}
