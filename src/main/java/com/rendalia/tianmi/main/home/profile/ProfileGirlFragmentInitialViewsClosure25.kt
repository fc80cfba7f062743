/*
 * Click handler that chooses between two screens by self().realPersonStatus. Exactly 0 opens
 * RealPersonAuthActivity, and every other value, including unexpected ones, opens
 * RealPersonAuthResultActivity.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.auth.RealPersonAuthActivity
import com.rendalia.tianmi.main.auth.RealPersonAuthResultActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileGirlFragmentInitialViewsClosure25 : (View) -> Unit {
    override fun invoke(view: View) {
        if (self().realPersonStatus == 0) {
            RealPersonAuthActivity.to(view.context)
        } else {
            RealPersonAuthResultActivity.to(view.context)
        }
    }
}
