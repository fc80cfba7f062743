package com.rendalia.tianmi.main.home.profile

import android.view.View

/**
 * Empty handler, so the view takes the click and nothing happens.
 */
internal object ProfileGirlFragmentInitialViewsClosure3 : (View) -> Unit {
    override fun invoke(view: View) {
        // Click is consumed without any action.
    }
}
