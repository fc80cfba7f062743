/*
 * Click handler object that opens RechargeActivity with the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.wallet.RechargeActivity

internal object ProfileGirlFragmentInitialViewsClosure13 : (View) -> Unit {
    override fun invoke(view: View) {
        RechargeActivity.to(view.context)
    }
}
