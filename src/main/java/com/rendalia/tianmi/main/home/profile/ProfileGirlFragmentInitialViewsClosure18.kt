/*
 * Click handler object that opens T1v1VideoPriceConfigActivity using the context of the clicked
 * view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.home.T1v1VideoPriceConfigActivity

internal object ProfileGirlFragmentInitialViewsClosure18 : (View) -> Unit {
    override fun invoke(view: View) {
        T1v1VideoPriceConfigActivity.start(view.context)
    }
}
