/*
 * Click handler object that opens WithdrawActivity with the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.wallet.WithdrawActivity

internal object ProfileGirlFragmentInitialViewsClosure15 : (View) -> Unit {
    override fun invoke(view: View) {
        WithdrawActivity.to(view.context)
    }
}
