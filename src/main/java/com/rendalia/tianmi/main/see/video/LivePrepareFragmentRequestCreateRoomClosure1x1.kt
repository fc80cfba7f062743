/*
 * Success callback for room creation: posts a LiveRoomCreatedEvent carrying the result, then asks
 * the fragment for the privilege toast only when privilegeUsingFlag is 1.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.main.see.LiveRoomCreatedEvent
import com.rendalia.tianmi.tools.others.postEvent

internal class LivePrepareFragmentRequestCreateRoomClosure1x1(private val privilegeUsingFlag: Int,
                                                              private val fragment: LivePrepareFragment
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        postEvent(LiveRoomCreatedEvent(result))
        if (privilegeUsingFlag == 1) {
            fragment.tryShowPrivilegeToast()
        }
    }
}
