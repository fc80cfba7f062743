/*
 * Supplies the shared VideoFilterByProcess2 instance on demand as a no-argument function.
 */
package com.rendalia.tianmi.sdk.zego

import com.rendalia.tianmi.main.see.fu.zego.process.VideoFilterByProcess2

internal object ZegoLiveManagerVideoFilterByProcess2Closure2 : () -> VideoFilterByProcess2 {
    override fun invoke(): VideoFilterByProcess2 = VideoFilterByProcess2.getInstance()
}
