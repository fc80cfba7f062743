/*
 * Click handler that opens WebJSActivity at Constants.urlUserHelpFeedback, with a fixed Chinese
 * title string passed alongside the URL.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity

internal object ProfileGirlFragmentInitialViewsClosure19 : (View) -> Unit {
    override fun invoke(view: View) {
        WebJSActivity.start(view.context, Constants.urlUserHelpFeedback, "帮助与反馈")
    }
}
