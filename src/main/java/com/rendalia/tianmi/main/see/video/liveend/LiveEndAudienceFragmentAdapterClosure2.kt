/*
 * Supplies a new LiveEndSimilarRoomAdapter each time it is invoked.
 */
package com.rendalia.tianmi.main.see.video.liveend

internal object LiveEndAudienceFragmentAdapterClosure2 : () -> LiveEndSimilarRoomAdapter {
    override fun invoke(): LiveEndSimilarRoomAdapter = LiveEndSimilarRoomAdapter()
}
