/*
 * Derives four LiveData from AppUserController's user and userBalance. Each one is recomputed
 * whenever its source emits while it is observed.
 */
package com.rendalia.tianmi.main.authv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.main.personal.account.AppUserController

class AuthStatusViewModel : ViewModel() {

    val bindZfbFlag: LiveData<Int> = Transformations.map(AppUserController.userBalance) { it.bindZfbFlag }
    val bindBankFlag: LiveData<Int> = Transformations.map(AppUserController.userBalance) { it.bindBankFlag }
    /**
     * A null user maps to (0, 0), which the screen shows as unverified in the default colour.
     */
    val realPersonStatus: LiveData<Pair<Int, Int>> = Transformations.map(AppUserController.user) { (it?.realPersonStatus ?: 0) to (it?.premiumAvatarStatus ?: 0) }
    val realNameStatus: LiveData<Int> = Transformations.map(AppUserController.user) { it?.realNameStatus ?: 0 }
}
