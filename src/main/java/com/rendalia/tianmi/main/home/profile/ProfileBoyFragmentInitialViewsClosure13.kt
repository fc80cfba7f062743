/*
 * Click handler that starts StreamPreviewActivity from the clicked view's context and passes
 * nothing else.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.home.StreamPreviewActivity

internal object ProfileBoyFragmentInitialViewsClosure13 : Function1<View, Unit> {
    override fun invoke(view: View) {
        StreamPreviewActivity.start(view.context)
    }
}
