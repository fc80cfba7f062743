/*
 * Supplies the hosting activity's default ViewModelProvider factory for activity-scoped view
 * models; requireActivity throws if the fragment is not attached.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DynaFollowFunctionFragSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
