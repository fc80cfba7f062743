/*
 * Click handler that opens the diamond exchange screen from the clicked view's context, passing 0
 * as the second argument.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity

internal object ProfileBoyFragmentInitialViewsClosure11 : Function1<View, Unit> {
    override fun invoke(view: View) {
        ExchangeDiamondActivity.start(view.context, 0)
    }
}
