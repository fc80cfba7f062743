/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity; requireActivity throws if the fragment is not attached.
 */
package com.rendalia.tianmi.main.home.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileGirlFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
