/*
 * Hands the host activity's default ViewModel factory to whoever invokes it, so view models are
 * built activity-side.
 */
package com.rendalia.tianmi.main.letter.groupchat.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityFactoryLambda4(private val fragment: Fragment):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws while the fragment is detached, so invoke only once attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
