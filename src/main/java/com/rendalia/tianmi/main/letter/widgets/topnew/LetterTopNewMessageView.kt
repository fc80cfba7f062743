/*
 * A banner that shows one incoming letter at a time. show() fills it, makes it visible and posts a
 * 3-second hide. hide(), run by that timer or by a tap, clears it and calls back dismissed().
 * current acts as the lock: it is non-null exactly while a letter is up, and a tap also opens that
 * sender's chat.
 */
package com.rendalia.tianmi.main.letter.widgets.topnew

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * The banner of a new private letter: the sender and the text for a few seconds; a tap opens the
 * chat. One letter at a time: show() refuses while one is up, and the callback hears when it goes.
 */
class LetterTopNewMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Callback {
        fun dismissed()
    }

    private val avatar = ImageView(context)
    private val nickname = TextView(context)
    private val content = TextView(context)
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    /**
     * Non-null exactly while a letter is on screen; show() and hide() both test it.
     */
    private var current: TopNewMessage? = null
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the pending hide.
     */
    private val hideTask = Runnable { hide() }

    init {
        orientation = HORIZONTAL
        visibility = GONE
        addView(avatar, LayoutParams(dpToPx(40), dpToPx(40)))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nickname)
            addView(content)
        })
        setOnClickCallback {
            // A tap while nothing is shown does nothing.
            val data = current ?: return@setOnClickCallback
            // Hidden first, so dismissed() fires before the chat screen opens.
            hide()
            // The id is parsed as an Int; an id that is not numeric is passed on as null.
            ConversationActivity.start(context, data.id.toIntOrNull(), data.nickname)
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun show(data: TopNewMessage): Boolean {
        // A second letter while one is up gets false and is not queued here.
        if (current != null) return false
        current = data
        avatar.load(data.avatar, transformation = getTransformCropCircle())
        nickname.text = data.nickname
        content.text = data.content
        visibility = VISIBLE
        // 3000 ms later hideTask hides the banner, unless a tap hid it first.
        handler.postDelayed(hideTask, 3000)
        return true
    }

    private fun hide() {
        // The timer is cancelled before the check, so a hide by tap leaves no stale task that
        // could cut a later letter short.
        handler.removeCallbacks(hideTask)
        // A second call finds current null and returns, so dismissed() fires once per letter.
        current ?: return
        current = null
        visibility = GONE
        callback?.dismissed()
    }
}
