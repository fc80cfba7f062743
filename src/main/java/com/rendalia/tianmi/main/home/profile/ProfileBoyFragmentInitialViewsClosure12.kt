/*
 * Click handler that opens Constants.urlUserLevel in WebJSActivity with a fixed Chinese title,
 * using the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity

internal object ProfileBoyFragmentInitialViewsClosure12 : Function1<View, Unit> {
    override fun invoke(view: View) {
        WebJSActivity.start(view.context, Constants.urlUserLevel, "用户等级")
    }
}
