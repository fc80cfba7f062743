/*
 * Accepts a name only if it is non-null and 2 to 16 characters long.
 */
package com.rendalia.tianmi.main.personal.account.util

object CheckAccountInputVerifyUtil {
    fun checkName(name: String?): Boolean {
        return !(name.isNullOrEmpty() || name.length < 2 || name.length > 16)
    }
}
