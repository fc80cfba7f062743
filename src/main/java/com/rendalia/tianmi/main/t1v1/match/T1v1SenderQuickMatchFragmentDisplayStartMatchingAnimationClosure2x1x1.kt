/*
 * Logs the given 540 video path, then plays it on the fragment's transparentVideo view with an
 * empty completion callback.
 */
package com.rendalia.tianmi.main.t1v1.match

import com.rendalia.tianmi.tools.others.log

/**
 * 播放 540 的透明视频
 */
internal class T1v1SenderQuickMatchFragmentDisplayStartMatchingAnimationClosure2x1x1(
    private val fragment: T1v1SenderQuickMatchFragment
) : (String) -> Unit {

    override fun invoke(video540: String) {
        log("transparentVideo to play 540 $video540")
        fragment.binding.transparentVideo.play(video540, true) {
        }
    }
}
