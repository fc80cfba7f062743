/*
 * Function object that, when invoked, calls fadeOutCover on the fragment it holds.
 */
package com.rendalia.tianmi.main.see.basic

class VideoLiveAudienceFragmentZegoHandlerOnPlayerRenderVideoFirstFrameClosure1x1(private val fragment: VideoLiveAudienceFragment) : () -> Unit {
    override fun invoke() {
        fragment.fadeOutCover()
    }
}
