package com.rendalia.tianmi.main.see.video

internal class LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x3(
    private val fragment: LiveZegoSimpleFragment
) : Function0<Unit> {
    /**
     * Handles an accepted PK rematch by fetching PK info again.
     */
    override fun invoke() {
        fragment.logger.i("onPeerMessage ACTION_PK_ONE_MORE_INVITE_ACCEPTED")
        fragment.pkViewModel.reqLivePKInfo(fragment.roomNo, fragment.roomOwnerId)
    }
}
