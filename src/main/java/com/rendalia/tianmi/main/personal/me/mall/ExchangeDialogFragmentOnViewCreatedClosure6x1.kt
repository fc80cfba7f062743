/*
 * Handles an exchange response by refreshing the balance and, when a room number is set, showing
 * the result dialog.
 */
package com.rendalia.tianmi.main.personal.me.mall

import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.personal.account.AppUserViewModel

class ExchangeDialogFragmentOnViewCreatedClosure6x1(private val fragment: ExchangeDialogFragment) : (ApiResult<*>) -> Unit {
    override fun invoke(it: ApiResult<*>) {
        AppUserViewModel.get().requestBalance()
        // fromTable is forced non-null here, so it must be set whenever roomNo is.
        fragment.roomNo?.let { roomNo ->
            ExchangeResultDialogFragment.newInstance(it.errcode, roomNo, fragment.fromTable!!)
                .show(fragment.activity?.supportFragmentManager)
        }
    }
}
