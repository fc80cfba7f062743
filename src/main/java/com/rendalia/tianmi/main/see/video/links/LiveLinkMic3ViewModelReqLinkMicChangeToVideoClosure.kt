package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.api.ObserverAdapter

/**
 * Subscriber that only completes the request.
 */
class LiveLinkMic3ViewModelReqLinkMicChangeToVideoClosure : ObserverAdapter<Any>() {
    override fun onNext(t: Any) {
        // The result is not used
    }
}
