/*
 * Supplies a view click callback that has no effect.
 */
package com.rendalia.tianmi.main.letter.quick

import android.view.View

internal object QuickConversationActivityOnCreateClosure6 : (View) -> Unit {
    // Click does nothing
    override fun invoke(it: View) {
    }
}
