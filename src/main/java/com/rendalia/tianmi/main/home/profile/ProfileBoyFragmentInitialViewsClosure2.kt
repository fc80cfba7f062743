/*
 * Click handler that starts UserEditActivity from the clicked view's context with no extra
 * arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.edit.UserEditActivity

internal object ProfileBoyFragmentInitialViewsClosure2 : Function1<View, Unit> {
    override fun invoke(view: View) {
        UserEditActivity.start(view.context)
    }
}
