/*
 * Supplies the host activity's ViewModelStore, so view models made with it are scoped to the
 * activity, not the fragment.
 */
package com.rendalia.tianmi.main.dynamic.listall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
