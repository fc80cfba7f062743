/*
 * Click handler that starts SettingsFunctionActivity from the clicked view's context and passes no
 * other arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.settings.main.SettingsFunctionActivity

internal object ProfileBoyFragmentInitialViewsClosure15 : Function1<View, Unit> {
    override fun invoke(view: View) {
        SettingsFunctionActivity.start(view.context)
    }
}
