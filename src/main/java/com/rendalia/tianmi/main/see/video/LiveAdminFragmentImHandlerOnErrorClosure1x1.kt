/*
 * Shows the given message as a toast, then finishes the fragment's activity if one is still
 * attached.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.tools.others.showToast

internal class LiveAdminFragmentImHandlerOnErrorClosure1x1(
    private val msg: String,
    private val fragment: LiveAdminFragment
) : () -> Unit {
    override fun invoke() {
        showToast(msg)
        fragment.activity?.finish()
    }
}
