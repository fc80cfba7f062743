/*
 * Stores the agreement-checkbox state as the policy flag in the state preferences; it reads false
 * until setCheck has stored a value.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite

object PolicyHelper {
    val checked get() = spReadBoolean("policy", false, "state")
    fun setCheck(value: Boolean) {
        spWrite("policy", value, "state")
    }
}
