/*
 * Watches the play state of a TransparentVideoView and reacts only to its two error states,
 * PLAY_ERROR_UNKNOWN and PLAY_ERROR_OVER_SIZED. On either one it logs the state and calls
 * TagCloudMp4Helper.queryMp4For540 with the fragment and a follow-up closure. Every other state is
 * ignored.
 */
package com.rendalia.tianmi.main.t1v1.match

import com.rendalia.tianmi.main.t1v1.utils.TagCloudMp4Helper
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.widgets.transparentvideoview.TransparentVideoView

internal class T1v1SenderQuickMatchFragmentDisplayStartMatchingAnimationClosure2x1(
    private val fragment: T1v1SenderQuickMatchFragment,
) : (TransparentVideoView.PlayState) -> Unit {

    override fun invoke(it: TransparentVideoView.PlayState) {
        if (it == TransparentVideoView.PlayState.PLAY_ERROR_UNKNOWN
            || it == TransparentVideoView.PlayState.PLAY_ERROR_OVER_SIZED
        ) {
            log("transparentVideo to play state error. $it")
            TagCloudMp4Helper.queryMp4For540(
                fragment,
                T1v1SenderQuickMatchFragmentDisplayStartMatchingAnimationClosure2x1x1(fragment)
            )
        }
    }
}
