/*
 * Shows a list of gifts as rows that appear one after another. display posts one delayed
 * main-thread message per gift, and the handler turns each message into a call to start. start
 * takes a recycled GameZpResultRewardView or adds a new one, then lets it animate. A row goes back
 * into cacheViews only when its animation ends, so a row that is still moving is not handed out
 * again, and detaching drops every pending message.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.Util

class GameZpResultLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Rows whose animation has finished, taken oldest first.
     */
    private val cacheViews : MutableList<GameZpResultRewardView> = mutableListOf()

    // Each message carries the gift in obj and its row position in arg1.
    private val viewHandler = Handler(Looper.getMainLooper()) {
        // Removes any other queued message for the same index, for example one posted by a second
        // display call.
        it.target.removeMessages(it.what)

        val pos = it.arg1
        (it.obj as? GiftListBean)?.let {
            start(it, pos)
        }

        return@Handler true
    }

    fun display(data: List<GiftListBean>?) {
        if (null == data) {
            return
        }

        // Rows are shown one after another, 90 ms apart.
        data.forEachIndexed { index, giftListBean ->
            val i = index
            // The what value is 500 plus the index, so three gifts post what 500, 501 and 502,
            // with delays of 0, 90 and 180 ms.
            viewHandler.sendMessageDelayed(Message.obtain(viewHandler, 500 + i, i, 0, giftListBean),
                (i * 90L))
        }
    }

    private fun start(value: GiftListBean, pos: Int) {
        if (!isAttachedToWindow) {
            return
        }

        var view : GameZpResultRewardView? = null
        if (cacheViews.isNotEmpty()) {
            view = cacheViews.removeAt(0)
        }

        if (null == view) {
            view = GameZpResultRewardView(context)
            // New rows fill the width, are 34 dp tall and are pinned to the top, so their vertical
            // place comes only from the translationY that the row sets.
            addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(34)).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
                setMargins(0, 0, 0, 0)
            })
        }
        view.start(value, pos) {
            cacheViews.add(view)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHandler.removeCallbacksAndMessages(null)
    }
}
