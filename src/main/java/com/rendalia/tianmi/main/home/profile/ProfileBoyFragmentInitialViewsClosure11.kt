package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.wallet.ExchangeActivity

internal object ProfileBoyFragmentInitialViewsClosure11 : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Opens the exchange screen from the clicked view's context.
        ExchangeActivity.to(view.context)
    }
}
