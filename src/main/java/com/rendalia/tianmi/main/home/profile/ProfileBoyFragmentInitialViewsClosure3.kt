/*
 * Click handler that ignores the clicked view and returns with no effect.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View

internal object ProfileBoyFragmentInitialViewsClosure3 : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}
