/*
 * Supplies the host activity's default ViewModelProvider.Factory, which pairs with the store
 * closure for activity-scoped view models; requireActivity throws while the fragment is
 * unattached.
 */
package com.rendalia.tianmi.main.home.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileGirlFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
