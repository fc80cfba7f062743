/*
 * Draws a row of page dots and highlights one of them. `set(count)` rebuilds the dots. The
 * highlight then moves through `select`, or through page changes from a `ViewPager` passed to
 * `attach`. Positions are taken modulo the dot count. The listener is removed on detach and when
 * another pager is attached.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val dotSize by lazy { 6.dpToPx() }
    private val spacing by lazy { 3.dpToPx() }

    /**
     * A single params object is shared by every dot.
     */
    private val dotLayoutParam by lazy { MarginLayoutParams(dotSize, dotSize) }

    /**
     * Each dot is followed by a spacer that is twice `spacing` wide, including the last dot.
     */
    private val spacingLayoutParam by lazy { MarginLayoutParams(spacing * 2, dotSize) }

    private fun createDot(): View = View(context).apply { layoutParams = dotLayoutParam }

    private fun createSpacing(): View = View(context).apply { layoutParams = spacingLayoutParam }

    private var pager: ViewPager? = null

    private val dotViews = mutableListOf<View>()

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    init {
        // The layout preview shows four dots.
        if (isInEditMode) {
            set(4)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly one dot size, whatever the parent asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY))
    }

    fun set(count: Int) {
        initial(count)
    }

    fun select(index: Int) {
        update(index)
    }

    fun attach(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun initial(count: Int) {
        dotViews.clear()
        // Dots and spacers are rebuilt from scratch, so calling `set` again does not duplicate
        // views.
        removeAllViewsInLayout()
        if (count > 0) {
            for (i in 1..count) {
                val dot = createDot()
                dotViews.add(dot)
                addView(dot)
                addView(createSpacing())
            }
        }
        update(0)

        // With zero or one dot the row is made invisible through alpha, but it still takes up
        // layout space.
        alpha = if (count <= 1) 0.0f else 1.0f
    }

    private fun update(position: Int) {
        val size = dotViews.size
        if (size <= 0) {
            return
        }
        // For example, with 4 dots, position 9 highlights dot 1. A negative position gives a
        // negative remainder, which matches no dot.
        val realPosition = position % size

        dotViews.forEachIndexed { index, view ->
            if (index == realPosition) {
                view.setBackgroundResource(R.drawable.shape_ffffff_oval)
            } else {
                view.setBackgroundResource(R.drawable.shape_545355_oval)
            }
        }
    }
}
