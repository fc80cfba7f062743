/*
 * Click handler object that opens SettingsFunctionActivity using the context of the clicked view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.settings.main.SettingsFunctionActivity

internal object ProfileGirlFragmentInitialViewsClosure20 : (View) -> Unit {
    override fun invoke(view: View) {
        SettingsFunctionActivity.start(view.context)
    }
}
