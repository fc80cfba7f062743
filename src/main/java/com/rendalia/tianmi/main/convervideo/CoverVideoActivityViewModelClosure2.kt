/*
 * Supplies a CoverVideoViewModel scoped to the application, so every caller gets the same shared
 * instance.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.main.videocover.CoverVideoViewModel
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.tools.others.appContext

internal object CoverVideoActivityViewModelClosure2 : () -> CoverVideoViewModel {
    override fun invoke(): CoverVideoViewModel {
        // The cast throws if appContext is not an App.
        return ViewModelProvider(appContext as App).get(CoverVideoViewModel::class.java)
    }
}
