/*
 * Factory returning a fresh LiveAudioBackpackPagerAdapter built with argument 0 on every invoke
 * call.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.main.see.voice.bag.LiveAudioBackpackPagerAdapter

internal object LiveBackpackDialogFragmentGiftPagerAdapterClosure2 : () ->
LiveAudioBackpackPagerAdapter {
    override fun invoke(): LiveAudioBackpackPagerAdapter = LiveAudioBackpackPagerAdapter(0)

}
