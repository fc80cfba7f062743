/*
 * Lazily supplies the default ViewModelProvider.Factory of the view's activity as a lambda.
 */
package com.rendalia.tianmi.tools.others

import android.view.View
import androidx.lifecycle.ViewModelProvider

class UtilActivityViewModelsClosure2(private val view: View) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws NullPointerException if getFragmentActivity yields null.
        return view.getFragmentActivity()!!.defaultViewModelProviderFactory
    }
}
