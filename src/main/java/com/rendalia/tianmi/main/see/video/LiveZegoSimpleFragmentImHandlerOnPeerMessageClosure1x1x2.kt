/*
 * When invoked, logs the refused PK one-more invite and shows the fragment's next-time dialog.
 */
package com.rendalia.tianmi.main.see.video

internal class LiveZegoSimpleFragmentImHandlerOnPeerMessageClosure1x1x2(
    private val fragment: LiveZegoSimpleFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.logger.i("onPeerMessage ACTION_PK_ONE_MORE_INVITE_REFUSE")
        fragment.showPKOneMoreNextTimeDialog()
    }
}
