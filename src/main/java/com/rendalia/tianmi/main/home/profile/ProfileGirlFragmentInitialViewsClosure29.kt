/*
 * Click handler object that opens PendantBagActivity using the context of the clicked view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.handPendant.PendantBagActivity

internal object ProfileGirlFragmentInitialViewsClosure29 : (View) -> Unit {
    override fun invoke(view: View) {
        PendantBagActivity.start(view.context)
    }
}
