/*
 * Click handler object that opens MineBindGuildActivity using the context of the clicked view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.settings.main.MineBindGuildActivity

internal object ProfileGirlFragmentInitialViewsClosure22 : (View) -> Unit {
    override fun invoke(view: View) {
        MineBindGuildActivity.start(view.context)
    }
}
