/*
 * View model supplier that returns whatever T1v1ViewModel.get() gives, bypassing
 * ViewModelProvider.
 */
package com.rendalia.tianmi.main.t1v1.panel

import com.rendalia.tianmi.main.t1v1.T1v1ViewModel

internal object T1v1ReceiverPanelFragmentViewModelClosure2 : () -> T1v1ViewModel {
    override fun invoke(): T1v1ViewModel = T1v1ViewModel.get()
}
