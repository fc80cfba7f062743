/*
 * Supplies the host activity's default view-model factory; requireActivity throws if the fragment
 * is detached when first read.
 */
package com.rendalia.tianmi.main.dynamic.listall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DynaAllFunctionFragSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
