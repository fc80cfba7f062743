/*
 * Shows short "+amount" text rows that fade in while rising from the bottom-right corner of this
 * layout, and reuses each TextView once its animation ends. Rows arrive by two routes: display()
 * posts each list entry through the instance handler, and the companion's fakeEvent LiveData
 * delivers pairs that an attached view shows when the index matches zpIdx. makeFakeBuyFormIM turns
 * a recent IM payload into such a pair for the matching gameData index and, when "fake" is 1 or
 * missing, also queues one to four randomly generated pairs.
 */
package com.rendalia.tianmi.main.game.mining.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.main.game.mining.GameMiningManager
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

import org.json.JSONObject

import java.util.Random

class MiningFakeBuyLayout : ConstraintLayout {
    /**
     * Stays null until setup; every event pair has a non-null index, so no event matches a layout
     * that was never set up.
     */
    private var zpIdx: Int? = null

    // cache
    private val cacheViews: MutableList<TextView> = mutableListOf()
    private val viewHandler: Handler

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        clipToPadding = false

        // Each display() message uses what = 500 + index, so this drops only still-queued messages
        // for the same row position, such as those left by an earlier display() call.
        viewHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            it.target.removeMessages(it.what)
            val position = it.arg1
            val display = it.obj as? String
            display?.let { str ->
                start(str, position)
            }
            true
        })
    }

    fun setup(zpIdx: Int) {
        this.zpIdx = zpIdx
    }


    /**
     * Entries are staggered by 90 ms and keep their index as the row position, so three entries
     * are posted at 0, 90 and 180 ms on rows 0, 1 and 2.
     */
    fun display(data: List<String>?) {
        data?.forEachIndexed { index, it ->
            viewHandler.sendMessageDelayed(
                Message.obtain(viewHandler, 500 + index, index, 0, it),
                index * 90L
            )
        }
    }

    private fun start(value: String, pos: Int) {
        if (value.isEmpty()) {
            return
        }
        // A message that arrives while detached is consumed without showing anything.
        if (!isAttachedToWindow) {
            return
        }
        val view = if (cacheViews.isNotEmpty()) {
            cacheViews.removeAt(0)
        } else {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                setTextColor(Util.getColor("#E9C656"))
                gravity = Gravity.CENTER or Gravity.END

                val lp = ConstraintLayout.LayoutParams(Util.dpToPx(40), Util.dpToPx(15)).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Shifts the row 10dp in from the parent's end edge.
                translationX = Util.dpToPx(-10).toFloat()
                addView(this, lp)
            }
        }
        // Returns the view to the pool when its animation ends.
        start(view, value, pos) {
            cacheViews.add(view)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending display() rows; messages on the companion handler are not affected.
        viewHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null reset value shows nothing, and matched events always use row position 0.
        ViewUtil.observe(fakeEvent, this) {
            if (it?.first == zpIdx) {
                it?.second?.let { it1 -> start(it1, 0) }
            }
        }
    }

    /**
     * Rows stack 17dp per position: for position 2 the text rises from -34dp to -54dp over 500 ms,
     * its alpha following the animated fraction from 0 to 1, and is hidden again at the end.
     */
    fun start(
        textView: TextView,
        data: String,
        pos: Int,
        endAction: Runnable
    ) {
        textView.text = data

        // rows stack upwards by position
        val y1 = -(Util.dpToPx(0).toFloat() + Util.dpToPx(17) * pos)
        val y2 = -(Util.dpToPx(20).toFloat() + pos * Util.dpToPx(17))

        textView.alpha = 0f

        var anim: ValueAnimator?

        (textView.tag as? ValueAnimator)?.cancel()

        anim = ValueAnimator.ofFloat(y1, y2).apply {
            interpolator = DecelerateInterpolator()
            duration = 500L
            addUpdateListener {
                val v = it.animatedValue as Float
                textView.translationY = v
                textView.alpha = it.animatedFraction
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    textView.alpha = 0f
                    endAction.run()
                }
            })
        }
        anim.start()

        // Stored so a later start on the same view can cancel this animator.
        textView.tag = anim


    }

    companion object {
        private const val msgRandomTask = 201
        /**
         * Pairs a gameData index with the text to show; it is set and then reset to null, so a
         * view that attaches later does not replay the last pair.
         */
        val fakeEvent = MutableLiveData<Pair<Int/*zpIdx*/, String?>>()
        fun makeFakeBuyFormIM(data: JSONObject?, sentTime: Long) {
            // Payloads sent more than 30 s ago are ignored.
            if (sentTime < System.currentTimeMillis() - 30_000) {
                return
            }
            var idx = -1
            val awardId = data?.optInt("awardId", -1)
            // Keeps the first index whose awardId matches, and stays -1 when nothing matches or
            // there is no game data.
            GameMiningManager.get().gameData.value?.forEachIndexed { index, it ->
                if (idx < 0 && awardId != null && it.awardId == awardId) {
                    idx = index
                    return@forEachIndexed
                }
            }
            val value = data?.optString("value", "")
            val memberId = data?.optInt("memberId", 0)
            Util.log("makeFakeBuyFormIM $idx value $value memberId $memberId selfId ${Util.self().id}")
            // Messages from the current user produce no row.
            if (memberId == Util.self().id) return
            if (!value.isNullOrEmpty() && idx >= 0) {
                val display = "+$value"
                handler.sendMessageDelayed(
                    Message.obtain(handler, msgRandomTask, Pair(idx, display)),
                    0L
                )
                // A missing "fake" field counts as 1.
                if (data?.optInt("fake", 1) == 1) {
                    makeFakeBuy()
                }
            }
        }

        /**
         * Random pairs and IM pairs share one message code, so this removes both kinds while they
         * are still pending.
         */
        fun clearAllFakeTask() {
            handler.removeMessages(msgRandomTask)
        }

        private val handler by lazy {
            Handler(Looper.getMainLooper(), Handler.Callback {
                if (it.what == msgRandomTask) {
                    @Suppress("UNCHECKED_CAST")
                    val data = it.obj as Pair<Int/*zpIdx*/, String?>?
                    Util.log("makeFakeBuyFormIM fakeEvent idx ${data?.first} display ${data?.second}")
                    fakeEvent.value = data
                    fakeEvent.value = null
                }
                true
            })
        }
        private val random = Random()
        private fun makeFakeBuy() {
            val list = listOf(
                "+100",
                "+500",
                "+100",
                "+1000",
                "+100",
                "+100",
                "+100",
                "+500",
                "+100",
                "+100"
            )
            // One to four pairs, each with a target index from 0 to 7, a text drawn from the list,
            // where 7 of 10 entries are "+100", 2 are "+500" and 1 is "+1000", and a delay from
            // 100 to 900 ms in 100 ms steps.
            val count = random.nextInt(4) + 1
            repeat(count) {
                val level = random.nextInt(8)
                val data = list[random.nextInt(list.size)]
                handler.sendMessageDelayed(
                    Message.obtain(handler, msgRandomTask, Pair(level, data)),
                    random.nextInt(9) * 100 + 100L
                )
            }

        }

    }

}
