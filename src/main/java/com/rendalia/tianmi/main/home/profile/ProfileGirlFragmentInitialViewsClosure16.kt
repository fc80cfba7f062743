/*
 * Click handler that opens WebJSActivity at Constants.urlUserLevel, passing a fixed Chinese title
 * string together with the URL.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity

internal object ProfileGirlFragmentInitialViewsClosure16 : (View) -> Unit {
    override fun invoke(view: View) {
        WebJSActivity.start(view.context, Constants.urlUserLevel, "用户等级")
    }
}
