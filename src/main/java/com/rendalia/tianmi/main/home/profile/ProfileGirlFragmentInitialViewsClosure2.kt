/*
 * Click handler object that opens UserEditActivity using the context of the clicked view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.edit.UserEditActivity

internal object ProfileGirlFragmentInitialViewsClosure2 : (View) -> Unit {
    override fun invoke(view: View) {
        UserEditActivity.start(view.context)
    }
}
