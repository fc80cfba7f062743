/*
 * Click handler object that opens TaskActivity with the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.task.TaskActivity

internal object ProfileGirlFragmentInitialViewsClosure26 : (View) -> Unit {
    override fun invoke(view: View) {
        TaskActivity.start(view.context)
    }
}
