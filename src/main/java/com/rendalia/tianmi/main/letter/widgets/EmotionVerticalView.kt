/*
 * A vertical layout with an 8-column grid of the panel's emoji above a delete label. Taps on
 * either go to one ViewClickLister. The grid takes whatever height the label leaves.
 */
package com.rendalia.tianmi.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.EmotionBean
import com.rendalia.tianmi.main.letter.panel.EmotionHelper

/**
 * The emoji panel of the input screens: a grid of the emoji and a delete key.
 */
class EmotionVerticalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface ViewClickLister {
        fun delEmoji()
        fun selectEmoji(emotion: EmotionBean?)
    }

    /**
     * The setter gets another JVM name so it doesn't clash with setLister1 below. Both just assign
     * the field.
     */
    var lister1: ViewClickLister? = null
        @JvmName("assignLister1") set

    fun setLister1(lister: ViewClickLister?) {
        lister1 = lister
    }

    init {
        orientation = VERTICAL
        // Read once when the view is built. The list never changes, so the adapter never needs a
        // notify.
        val emotions = EmotionHelper.queryEmotionBeans()
        addView(RecyclerView(context).apply {
            // 8 per row, so the 80 emoji fill 10 rows.
            layoutManager = GridLayoutManager(context, 8)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Each cell is a bare, centered 24sp TextView, with nothing inflated.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    textSize = 24f
                }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = emotions[position].emotionString
                    // lister1 is read at tap time, so a listener set after binding still gets the
                    // tap. With no listener the tap does nothing.
                    holder.itemView.setOnClickListener { lister1?.selectEmoji(emotions[position]) }
                }

                override fun getItemCount() = emotions.size
            }
        }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(TextView(context).apply {
            text = "删除"
            gravity = Gravity.END
            // Each tap sends one delete request; what gets removed is up to the listener.
            setOnClickListener { lister1?.delEmoji() }
        })
    }
}
