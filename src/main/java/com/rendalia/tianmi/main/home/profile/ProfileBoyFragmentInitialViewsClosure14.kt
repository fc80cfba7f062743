/*
 * Click handler that opens Constants.urlUserHelpFeedback in WebJSActivity with a fixed Chinese
 * title, using the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity

internal object ProfileBoyFragmentInitialViewsClosure14 : Function1<View, Unit> {
    override fun invoke(view: View) {
        WebJSActivity.start(view.context, Constants.urlUserHelpFeedback, "帮助与反馈")
    }
}
