/*
 * Replaces whatever load status it receives with the loading status it was built with.
 */
package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.LoadStatus

internal class LiveLinkMic3ViewModelNotifyStateInvalidateClosure1x1(private val loading: LoadStatus) : (LoadStatus) -> LoadStatus {
    override fun invoke(it: LoadStatus): LoadStatus {
        return loading
    }
}
