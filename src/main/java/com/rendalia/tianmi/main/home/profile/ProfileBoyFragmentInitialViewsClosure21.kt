/*
 * Click handler that starts PendantBagActivity from the clicked view's context without extra
 * arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.handPendant.PendantBagActivity

internal object ProfileBoyFragmentInitialViewsClosure21 : Function1<View, Unit> {
    override fun invoke(view: View) {
        PendantBagActivity.start(view.context)
    }
}
