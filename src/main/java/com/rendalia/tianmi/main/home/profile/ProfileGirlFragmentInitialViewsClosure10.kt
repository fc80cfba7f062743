/*
 * Click handler object that opens ChatupSettingsActivity using the context of whichever view was
 * clicked.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.chatup.ChatupSettingsActivity

internal object ProfileGirlFragmentInitialViewsClosure10 : (View) -> Unit {
    override fun invoke(view: View) {
        ChatupSettingsActivity.to(view.context)
    }
}
