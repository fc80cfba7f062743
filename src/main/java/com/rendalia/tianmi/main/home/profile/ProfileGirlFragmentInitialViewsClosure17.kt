/*
 * Click handler object that opens StreamPreviewActivity using the context of the clicked view.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.home.StreamPreviewActivity

internal object ProfileGirlFragmentInitialViewsClosure17 : (View) -> Unit {
    override fun invoke(view: View) {
        StreamPreviewActivity.start(view.context)
    }
}
