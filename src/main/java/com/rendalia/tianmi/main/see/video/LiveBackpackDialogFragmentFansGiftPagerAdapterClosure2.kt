/*
 * Factory returning a new LiveAudioBackpackPagerAdapter built with argument 1; sibling factories
 * in this package pass 0 and 2.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.main.see.voice.bag.LiveAudioBackpackPagerAdapter

internal object LiveBackpackDialogFragmentFansGiftPagerAdapterClosure2 : () ->
LiveAudioBackpackPagerAdapter {
    override fun invoke(): LiveAudioBackpackPagerAdapter {
        return LiveAudioBackpackPagerAdapter(1)
    }


}
