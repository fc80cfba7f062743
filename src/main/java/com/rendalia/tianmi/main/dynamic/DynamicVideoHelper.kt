/*
 * Keeps at most one video view across the app in ins. Each play detaches, pauses and releases the
 * previous view before attaching a new one.
 */
package com.rendalia.tianmi.main.dynamic

import android.view.ViewGroup
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView

object DynamicVideoHelper {

    private var ins: TianmiVideoView? = null

    fun release() {

    }

    /**
     * Calling pause first releases and clears any earlier instance before ins is replaced.
     */
    internal fun provideVideoView(): TianmiVideoView {
        pause()
        return TianmiVideoView(Util.getAppContext()).also { ins = it }
    }

    fun play(anchor: ViewGroup, url: String) {
        // Any exception from creating, attaching or playing the view is caught by tryCatchInvoke.
        Util.tryCatchInvoke {
            provideVideoView().also {
                anchor.addView(it)
                it.play(url)
            }
        }
    }

    fun pause() {
        Util.tryCatchInvoke {
            ins?.also {
                (it.parent as? ViewGroup)?.removeView(it)
                if (it.isPlaying()) {
                    it.pause()
                }
                it.release()
                ins = null
            }
        }
    }

}
