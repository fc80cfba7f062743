/*
 * Decides whether the current user may use 1v1. Gender 1 always may, gender 2 only when the cached
 * verify info reports isOk, and any other gender never may; a refused gender-2 user starts the
 * viewModel's verification handling.
 */
package com.rendalia.tianmi.main.t1v1.verify

import com.rendalia.tianmi.tools.others.self

object UserVerifyHelper {

    private val canUse1v1
        get() = when {
            self().gender == 1 -> true
            self().gender == 2 -> UserVerifyViewModel.get().verifyInfo.value?.isOk() == true
            else -> false
        }

    fun assertT1v1Verify(): Boolean {
        val canUse1v1 = canUse1v1
        if (!canUse1v1 && self().gender == 2) {
            UserVerifyViewModel.get().handleT1v1ReceiverMatchVerify()
        }
        return canUse1v1
    }

}
