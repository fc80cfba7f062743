/*
 * Logs one fixed analytics event each time it is invoked and ignores the view passed in.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.view.View

import com.rendalia.tianmi.tools.analytics

internal object LiveInputFragmentInitialViewsClosure6 : (View) -> Unit {

    override fun invoke(it: View) {
        analytics("videobroadcast_massage_fanname_introduction")
    }

}
