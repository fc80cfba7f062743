/*
 * Error handler for room creation: result 4005 opens the recharge dialog, 4012 the ban dialog, and
 * any other code is ignored.
 */
package com.rendalia.tianmi.main.see.video

internal class LivePrepareFragmentRequestCreateRoomClosure1x2(private val fragment: LivePrepareFragment
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        when (result) {
            4005 -> fragment.showRechargeDialog()

            4012 -> fragment.showBanedDialog()
        }
    }
}
