/*
 * Passes the message data's content and user to the fragment's joined-welcome layout for display,
 * which needs the fragment view to exist when invoked.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveAnimOverlayFragmentImHandlerOnWelcomeClosure2x1x1(
    private val fragment: LiveAnimOverlayFragment,
    private val data: IMRespDataInfo
) : () -> Unit {

    override fun invoke() {
        fragment.requireView().findViewById<LiveAnimJoinedWelcomeLayout>(R.id.animJoinedWelcome).display(data.content, data.user)
    }

}
