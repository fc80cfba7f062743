/*
 * Stateless click handler that opens WebJSActivity on Constants.urlMyPerformance with the title
 * "我的业绩", using the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity

/**
 * 用户主页的业绩面板点击
 */
internal object ProfileGirlFragmentInitialViewsClosure9 : Function1<View, Unit> {
    override fun invoke(it: View) {
        WebJSActivity.start(it.context, Constants.urlMyPerformance, "我的业绩")
    }
}
