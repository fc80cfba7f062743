/*
 * Click handler that opens the quick recharge screen; the clicked view is unused.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.view.View

import com.rendalia.tianmi.main.wallet.QuickRechargeActivity

internal object T1v1SenderPanelFragmentInitialViewsClosure7 : (View) -> Unit {
    override fun invoke(it: View) {
        QuickRechargeActivity.show()
    }
}
