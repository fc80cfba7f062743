/*
 * Click handler that starts MineDynamicListActivity from the clicked view's context and passes no
 * other arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.dynamic.me.MineDynamicListActivity

internal object ProfileBoyFragmentInitialViewsClosure7 : Function1<View, Unit> {
    override fun invoke(view: View) {
        MineDynamicListActivity.start(view.context)
    }
}
