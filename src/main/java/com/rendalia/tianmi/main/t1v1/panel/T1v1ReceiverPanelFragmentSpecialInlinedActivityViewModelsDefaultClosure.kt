/*
 * Supplies the host activity's ViewModelStore, so view models built with it are scoped to the
 * activity; requireActivity throws when detached.
 */
package com.rendalia.tianmi.main.t1v1.panel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class T1v1ReceiverPanelFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
