/*
 * Shows a one-off hint bubble that fades in with an arrow on one side. It remembers, per key and
 * per self().id, that the hint has been seen, so it is not shown again. show decides from stored
 * values whether to appear, showView sets the arrow and text and fades in, and dismiss fades out
 * and only then writes the seen record. For the daily key, show loads the stored total into time
 * and dismiss writes time + 1, so show must run before dismiss for that count to be right.
 */
package com.rendalia.tianmi.main.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.convert.timeFormat
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import java.util.Date

class LayoutNewTipPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Loaded by show for the daily key; dismiss writes this plus one, so it stays 0 if show was
     * not called first.
     */
    private var time : Int = 0 //展示的次数
    /**
     * Captured once when the view is built and used both to compare against and to write the
     * stored day, so reading and writing share the same format.
     */
    private val today = timeFormat(Date(), "yyyy-MM-dd")
    /**
     * Passed to every read and write here, keeping all of this view's records together.
     */
    private val folder = "index"

    companion object {
        // 每天最多显示一次，累计最多显示3次
        const val key_index_new_today = "key_index_new_today"
        const val key_index_new_total = "key_index_new_total"
        // 达到 N 次以后不在显示
        const val key_personal_tip = "key_personal_tip" // 只记录一次
        const val key_1v1_list_tip = "key_1v1_list_tip" // 只记录一次

        const val key_1v1_set_tip = "key_1v1_set_tip" // 只记录一次
        const val key_1v1_set_switch_tip = "key_1v1_set_switch_tip" // 只记录一次
    }

    /**
     * Starts fully transparent and invisible so showView can fade alpha from 0 to 1; layout
     * previews in edit mode show it directly.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.pop_index_new, this)
        alpha = 0f
        visibility = View.INVISIBLE

        if (isInEditMode) {
            visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a fade that is still running when the view leaves the window.
        animate().cancel()
    }

    fun show(
        direction: Int /*1上 2下 3左*/,
        key: String,
        content: String
    ) {
        // For the daily key, the tip appears when the stored day differs from today and fewer than
        // 3 showings are recorded. For example, a total of 2 with an earlier day shows it, while a
        // total of 3 never does.
        if (key == key_index_new_today) {
            val day = spReadString("${key_index_new_today}_" + self().id, folder = folder)
            time = spReadInt("${key_index_new_total}_" + self().id, defaultValue = 0, folder = folder)

            if (day != today && time < 3) {   // 显示
                showView(direction, content)
            }
        } else {
            // Any other key keeps showing until dismiss has written its flag as true.
            val read = spReadBoolean("${key}_" + self().id, defaultValue = false, folder = folder)
            if (!read) {
                showView(direction, content)
            }
        }
    }

    private fun showView(direction: Int,
                         contentTip: String) {
        // Made visible before the alpha animation starts, otherwise the fade would run on an
        // invisible view.
        visibility = View.VISIBLE
        showArrowDirection(direction)
        findViewById<TextView>(R.id.content).text = contentTip
        findViewById<TextView>(R.id.content).visibility = View.VISIBLE
        animate().alpha(1f)
                .setDuration(300L)
                .start()
    }

    fun dismiss(key: String) {
        // Does nothing unless visible, so dismissing a tip that show chose not to display records
        // nothing.
        if (visibility == View.VISIBLE) {
            animate().alpha(0f)
                    .setDuration(300L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // 写入数据
                            if (key == key_index_new_today) {
                                // The record is written in the end callback of the fade-out, after
                                // which GONE takes the view out of layout.
                                spWrite("${key_index_new_today}_" + self().id, today, folder = folder)
                                spWrite("${key_index_new_total}_" + self().id, time + 1, folder = folder)
                            } else {
                                spWrite("${key}_" + self().id, true, folder = folder)
                            }
                            visibility = View.GONE
                        }
                    })
                    .start()
        }
    }

    /**
     * Hides at once, with no animation and no record written, so the tip can appear again on a
     * later show call.
     */
    fun dismiss1V1ListTip() {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    private fun showArrowDirection(direction: Int) {
        // Exactly one arrow ends up visible for 1, 2 or 3; any other value leaves the three arrows
        // as they were.
        if (direction == 1) {
            findViewById<ImageView>(R.id.pop_top).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.pop_bottom).visibility = View.GONE
            findViewById<ImageView>(R.id.pop_left).visibility = View.GONE
        } else if (direction == 2) {
            findViewById<ImageView>(R.id.pop_top).visibility = View.GONE
            findViewById<ImageView>(R.id.pop_bottom).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.pop_left).visibility = View.GONE
        } else if (direction == 3) {
            findViewById<ImageView>(R.id.pop_top).visibility = View.GONE
            findViewById<ImageView>(R.id.pop_bottom).visibility = View.GONE
            findViewById<ImageView>(R.id.pop_left).visibility = View.VISIBLE
        }
    }
}
