/*
 * A click handler that starts T1v1MatchedHistoryActivity, using the clicked view's context as the
 * launching context.
 */
package com.rendalia.tianmi.main.t1v1.match

import android.view.View
import com.rendalia.tianmi.main.t1v1.history.T1v1MatchedHistoryActivity

internal object T1v1SenderQuickMatchFragmentInitialViewsClosure2 : (View) -> Unit {

    override fun invoke(it: View) {
        it.context.run {
            T1v1MatchedHistoryActivity.start(this)
        }
    }
}
