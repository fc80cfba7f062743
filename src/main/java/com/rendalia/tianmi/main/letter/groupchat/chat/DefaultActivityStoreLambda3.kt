/*
 * Returns the host activity's ViewModelStore, so view models found through it live at activity
 * scope.
 */
package com.rendalia.tianmi.main.letter.groupchat.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class DefaultActivityStoreLambda3(private val fragment: Fragment):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
