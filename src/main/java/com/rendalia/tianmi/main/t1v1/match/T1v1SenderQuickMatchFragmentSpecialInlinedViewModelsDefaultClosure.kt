/*
 * Gives back the fragment it was built with, for use as a view-model owner producer.
 */
package com.rendalia.tianmi.main.t1v1.match

import androidx.fragment.app.Fragment

class T1v1SenderQuickMatchFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
