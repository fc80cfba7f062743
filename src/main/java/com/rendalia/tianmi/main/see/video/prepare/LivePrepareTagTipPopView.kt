/*
 * Shows a one-time tip overlay on the live preparation screen. It starts invisible and fully
 * transparent. show fades it in over 300 ms unless the tagTip flag in the live preference folder
 * is already true. dismiss fades a visible tip out, then stores that flag and sets the view GONE,
 * so a tip dismissed once is not shown again.
 */
package com.rendalia.tianmi.main.see.video.prepare

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite

class LivePrepareTagTipPopView : ConstraintLayout {

    /**
     * Preference key of the flag that records the tip was dismissed; it is read by show and
     * written by dismiss.
     */
    private val key = "tagTip"
    private val folder = "live"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pop_live_prepare_tag, this)
        alpha = 0f
        visibility = View.INVISIBLE

        if (isInEditMode) {
            visibility = View.VISIBLE
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops a running fade when the view leaves the window.
        animate().cancel()
    }


    fun show() {
        if (spReadBoolean(key, false, folder)) {
            return
        }
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300).start()
    }

    fun dismiss() {
        if (visibility == View.VISIBLE) {
            animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                       spWrite(key, true, folder)
                        visibility = View.GONE
                    }
                }).start()
        }
    }
}
