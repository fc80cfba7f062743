/*
 * Lazily supplies the ViewModelStore of the view's activity, in the form a () -> ViewModelStore
 * lambda expects.
 */
package com.rendalia.tianmi.tools.others

import android.view.View
import androidx.lifecycle.ViewModelStore

class UtilActivityViewModelsClosure(private val view: View) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws NullPointerException if getFragmentActivity yields null.
        return view.getFragmentActivity()!!.viewModelStore
    }
}
