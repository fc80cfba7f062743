/*
 * Accepts a view when invoked and takes no action with it.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.view.View

internal object LiveInputFragmentInitialViewsClosure : (View) -> Unit {

    override fun invoke(it: View) {

    }

}
