/*
 * Supplies the hosting activity's ViewModelStore, so view models live at activity scope;
 * requireActivity throws if the fragment is not attached.
 */
package com.rendalia.tianmi.main.home.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileBoyFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
