/*
 * Stateless helpers that turn numeric status codes into display labels and colour strings for the
 * status screen.
 */
package com.rendalia.tianmi.main.authv2

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Util

object AuthStatusUtil {

    fun bindDesc(flag: Int): String {
        // Only 0 counts as unbound. Any other value, negative ones included, shows as bound.
        return Util.getString(if (flag == 0) R.string.go_bind else R.string.bound)
    }

    fun realNameDesc(realNameStatus: Int): String {
        // Any value other than 1, 2 or 3, including 0, falls through to the unverified label.
        return when(realNameStatus) {
            1 -> "(认证中)"
            2 -> "(已认证)"
            3 -> "(认证失败)"
            else -> "(未认证)"
        }
    }

    /**
     * 1已认证 2审核中 0未认证
     */
    fun realPersonDesc(realPersonStatus: Int, premiumAvatarStatus: Int): String {
        return when (realPersonStatus) {
            // premiumAvatarStatus is checked only when realPersonStatus is 1.
            1 -> if (premiumAvatarStatus == 1) "(优质)" else "(已认证)"
            2 -> "(审核中)"
            else -> "(未认证)"
        }
    }

    fun realPersonDescColor(realPersonStatus: Int, premiumAvatarStatus: Int): String {
        // Returns a hex colour string that the caller passes to Util.getColor. The first colour is
        // used only when both arguments are 1.
        return if (realPersonStatus == 1 && premiumAvatarStatus == 1) "#FF5475" else  "#323333"
    }
}
