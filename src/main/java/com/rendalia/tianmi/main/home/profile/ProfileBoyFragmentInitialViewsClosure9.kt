/*
 * Click handler that opens the recharge screen through RechargeActivity.to, using the clicked
 * view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.wallet.RechargeActivity

internal object ProfileBoyFragmentInitialViewsClosure9 : Function1<View, Unit> {
    override fun invoke(view: View) {
        RechargeActivity.to(view.context)
    }
}
