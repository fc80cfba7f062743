/*
 * Cycles a list of strings through the TextView children of a TextSwitcher, driven by a
 * main-thread Handler that reposts the same Runnable after each switch. The style fields feed the
 * factory, so children created later match them, while setText(size, padding, color) restyles
 * children that already exist. Lines only move after startAutoScroll, and the reposting only ends
 * with stopAutoScroll or remove.
 */
package com.rendalia.tianmi.main.see.youxi

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * The winners' notices of a game: one line at a time, each staying setTextStillTime ms, then
 * scrolling up out of sight as the next comes in from below, round and round.
 */
class NoticeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private val texts = ArrayList<String>()
    /**
     * -1 means nothing has been shown yet, so the first run shows index 0.
     */
    private var index = -1
    private var textSize = 12f
    private var padding = 0
    private var textColor = -0x1
    private var stillTime = 3000L
    private val handler = Handler(Looper.getMainLooper())
    private val next = object : Runnable {
        override fun run() {
            if (texts.isEmpty()) return
            // Wraps around: with 3 lines the index goes 0, 1, 2, 0 and so on. An empty list ends
            // the loop without reposting.
            index = (index + 1) % texts.size
            setText(texts[index])
            // Reposts itself, so each line stays stillTime ms. A new stillTime takes effect at the
            // next repost.
            handler.postDelayed(this, stillTime)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                setSingleLine()
                gravity = Gravity.CENTER_VERTICAL
                // Qualified with the outer class because inside apply a bare textSize would read
                // the new TextView's own size.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, this@NoticeTextView.textSize)
                setPadding(padding, padding, padding, padding)
                setTextColor(textColor)
            }
        }
        // Runs after setFactory, so both directions slide over 300 ms until setAnimTime is called
        // again.
        setAnimTime(300)
    }

    fun setTextList(list: List<String>) {
        texts.clear()
        texts.addAll(list)
        // Only the data is reset; a running loop keeps its timing and shows the new first line at
        // its next tick.
        index = -1
    }

    /** Size in sp, padding in px and colour of the lines. */
    fun setText(size: Float, padding: Int, color: Int) {
        textSize = size
        this.padding = padding
        textColor = color
        for (i in 0 until childCount) (getChildAt(i) as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            setPadding(padding, padding, padding, padding)
            setTextColor(color)
        }
    }

    fun setTextStillTime(time: Long) {
        stillTime = time
    }

    /**
     * The incoming line slides up from one own height below into place, and the outgoing one from
     * its place to one height above, both over duration ms.
     */
    fun setAnimTime(duration: Long) {
        inAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f).apply { this.duration = duration }
        outAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1f).apply { this.duration = duration }
    }

    fun startAutoScroll() {
        // Clearing first keeps a single loop even if this is called twice. post shows the next
        // line at once rather than after stillTime.
        handler.removeCallbacks(next)
        handler.post(next)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(next)
    }

    /** Stops scrolling for good when the screen goes. */
    fun remove() {
        stopAutoScroll()
        // Also drops any other pending message on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
