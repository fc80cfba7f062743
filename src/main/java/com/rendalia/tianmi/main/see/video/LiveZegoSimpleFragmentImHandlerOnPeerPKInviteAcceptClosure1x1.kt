/*
 * A shared no-argument callback whose invoke does nothing.
 */
package com.rendalia.tianmi.main.see.video

internal object LiveZegoSimpleFragmentImHandlerOnPeerPKInviteAcceptClosure1x1 : Function0<Unit> {
    override fun invoke() {
    }
}
