/*
 * Observer that sends each EncryptedInfo it receives as an encrypted channel message. The room
 * number is read from the fragment when each value arrives, not when the observer is built.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.main.see.msg.core.IMSender

class LiveInputFragmentInitialViewsClosure9x1 internal constructor(
    private val fragment: LiveInputFragment
) : ObserverAdapter<EncryptedInfo>() {

    override fun onNext(t: EncryptedInfo) {
        IMSender.sendChannelEncryptedMessage(fragment.roomNo, t)
    }

}
