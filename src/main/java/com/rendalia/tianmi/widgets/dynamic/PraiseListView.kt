/*
 * Each setDatas call throws away the old children and rebuilds the row: up to eight avatars, then
 * the count text. All avatar taps go through one stored listener, which is looked up at tap time.
 * Replacing the listener therefore changes what already-built avatars report.
 */
package com.rendalia.tianmi.widgets.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.transformCropCircle

/**
 * Who liked a post: the first likers' avatars in a row (a tap tells which one) and the number of
 * likes after them.
 */
class PraiseListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * While null, avatar taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setDatas(praises: List<DynamicPraise>?, praiseNum: Int) {
        // Clearing first keeps repeated calls from stacking a second row of avatars and counts.
        removeAllViews()
        val size = dpToPx(24)
        // A null list counts as empty and leaves only the count text; with 12 likers only the
        // first eight appear, reporting indices 0–7.
        praises.orEmpty().take(MAX_AVATARS).forEachIndexed { index, praise ->
            val avatar = ImageView(context)
            addView(avatar, LayoutParams(size, size).apply { marginEnd = dpToPx(4) })
            avatar.load(praise.profilePicture, transformation = transformCropCircle)
            avatar.setOnClickListener { listener?.onClick(index) }
        }
        addView(TextView(context).apply {
            // Shown exactly as passed, with no tie to the list's size, so it can exceed the number
            // of avatars.
            text = "${praiseNum}人赞过"
            textSize = 12f
        })
    }

    companion object {
        private const val MAX_AVATARS = 8
    }
}
