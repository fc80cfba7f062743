/*
 * Factory returning a new LiveAudioBackpackPagerAdapter built with argument 2 each time it is
 * invoked.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.main.see.voice.bag.LiveAudioBackpackPagerAdapter

internal object LiveBackpackDialogFragmentBackpackPagerAdapterClosure2 : () ->
LiveAudioBackpackPagerAdapter {
    override fun invoke(): LiveAudioBackpackPagerAdapter =
            LiveAudioBackpackPagerAdapter(2)

}
