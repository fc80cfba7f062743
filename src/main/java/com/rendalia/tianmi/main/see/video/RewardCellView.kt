/*
 * A cell that inflates layout_reward_cell into itself and stays invisible, while still taking up
 * layout space, until set is called. set makes the cell visible, loads the image as a 40 by 40 dp
 * thumbnail, and fills in the value and sub-value text.
 */
package com.rendalia.tianmi.main.see.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails

class RewardCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
  : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_reward_cell, this)

        visibility = View.INVISIBLE
    }

    fun set(imageUrl: String?, value: String?, subValue: String?) {
        this.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image).loadThumbnails(imageUrl, dpToPx(40), dpToPx(40))
        findViewById<TextView>(R.id.valueView).text = value
        findViewById<TextView>(R.id.subValueView).text = subValue
    }
}
