/*
 * Stateless click handler that takes the clicked view's context and starts MineVisitorActivity
 * with it, with no extra arguments.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.visitorhistory.MineVisitorActivity

/**
 * 用户主页的访客面板点击处理
 */
internal object ProfileGirlFragmentInitialViewsClosure8 : Function1<View, Unit> {
    override fun invoke(it: View) {
        val context = it.context
        MineVisitorActivity.start(context)
    }
}
