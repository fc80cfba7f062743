/*
 * Stateless singleton whose invoke starts MineDynamicListActivity from the clicked view's context
 * and keeps no state.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.dynamic.me.MineDynamicListActivity

/**
 * 我的动态跳转事件
 */
internal object ProfileGirlFragmentInitialViewsClosure7 : Function1<View, Unit> {
    override fun invoke(it: View) {
        MineDynamicListActivity.start(it.context)
    }
}
