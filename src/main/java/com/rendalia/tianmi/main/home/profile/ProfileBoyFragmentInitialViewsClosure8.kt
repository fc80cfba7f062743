/*
 * Click handler that starts MineVisitorActivity from the clicked view's context and passes no
 * other arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.visitorhistory.MineVisitorActivity

internal object ProfileBoyFragmentInitialViewsClosure8 : Function1<View, Unit> {
    override fun invoke(view: View) {
        MineVisitorActivity.start(view.context)
    }
}
