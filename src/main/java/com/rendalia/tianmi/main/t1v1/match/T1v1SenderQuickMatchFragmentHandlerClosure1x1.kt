/*
 * A no-argument callback that calls displayStopMatchingAnimation on the fragment it holds.
 */
package com.rendalia.tianmi.main.t1v1.match

internal class T1v1SenderQuickMatchFragmentHandlerClosure1x1(private val fragment: T1v1SenderQuickMatchFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.displayStopMatchingAnimation()
    }
}
