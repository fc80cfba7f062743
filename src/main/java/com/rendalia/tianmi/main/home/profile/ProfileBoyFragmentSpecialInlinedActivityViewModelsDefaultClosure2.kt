/*
 * Supplies the hosting activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException when the fragment is not attached, so invoke it only after attachment.
 */
package com.rendalia.tianmi.main.home.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileBoyFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
