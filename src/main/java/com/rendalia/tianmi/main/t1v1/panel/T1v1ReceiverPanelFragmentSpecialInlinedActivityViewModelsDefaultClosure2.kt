/*
 * Supplies the host activity's default ViewModelProvider.Factory to pair with the activity store;
 * requireActivity throws if the fragment is not attached.
 */
package com.rendalia.tianmi.main.t1v1.panel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class T1v1ReceiverPanelFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
