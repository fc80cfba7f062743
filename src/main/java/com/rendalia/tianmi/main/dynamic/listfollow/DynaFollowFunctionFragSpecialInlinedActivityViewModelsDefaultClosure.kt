/*
 * Supplies the hosting activity's ViewModelStore for activity-scoped view models; requireActivity
 * throws if the fragment is not attached.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DynaFollowFunctionFragSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
