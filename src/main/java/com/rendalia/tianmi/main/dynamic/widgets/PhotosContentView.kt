/*
 * Lays out a post's pictures itself instead of using a grid widget. setImageData keeps at most
 * nine items, adds or trims image view children to match, and lets the adapter fill them and
 * handle taps. onMeasure sizes every cell from the width and onLayout places the cells by index.
 * Both take the column count from the current child count, so the children must match the data.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * A post's pictures in a grid of up to nine: three to a row (two for four pictures), one picture
 * alone at the size set by setSingleImgSize. The adapter makes, fills and answers taps on the
 * image views.
 */
class PhotosContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Nothing is shown until an adapter is set: without one, setImageData returns early and keeps
     * no data.
     */
    private var adapter: PhotosContentViewAdapter<Any>? = null
    private var data: MutableList<Any> = ArrayList()
    private var singleWidth = 0
    private var singleHeight = 0
    /**
     * The gap lies only between cells, not around the outer edge.
     */
    private val gap = dpToPx(4)

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: PhotosContentViewAdapter<*>) {
        this.adapter = adapter as PhotosContentViewAdapter<Any>
    }

    fun setSingleImgSize(width: Int, height: Int) {
        singleWidth = width
        singleHeight = height
    }

    @Suppress("UNCHECKED_CAST")
    fun setImageData(list: MutableList<*>) {
        val adapter = adapter ?: return
        // Only the first nine items are kept, so an eleven-item list shows nine pictures.
        data = (list as MutableList<Any>).take(9).toMutableList()
        // Image views are kept and refilled; only a changed count adds or drops views.
        while (childCount > data.size) removeViewAt(childCount - 1)
        while (childCount < data.size) addView(adapter.generateImageView(context))
        data.forEachIndexed { index, item ->
            val imageView = getChildAt(index) as ImageView
            adapter.onDisplayImage(context, imageView, item)
            // The listeners capture this index and this data list; a later setImageData replaces
            // them rather than leaving stale ones.
            imageView.setOnClickListener { adapter.onItemImageClick(context, imageView, index, data) }
            imageView.setOnLongClickListener { adapter.onItemImageLongClick(context, imageView, index, data) }
        }
        requestLayout()
    }

    fun getImageView(position: Int): ImageView? = getChildAt(position) as? ImageView

    /**
     * Four pictures go two by two; every other count uses three columns.
     */
    private fun columns() = if (childCount == 4) 2 else 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // No pictures give a height of 0, so the view takes no space.
        if (childCount == 0) return setMeasuredDimension(width, 0)
        if (childCount == 1) {
            // One picture keeps its own proportions, at most two thirds of the width wide.
            val w = if (singleWidth > 0) minOf(singleWidth, width * 2 / 3) else width * 2 / 3
            // For a width of 900 and a single size of 1200 by 800, w is 600 and h is 400; with no
            // size set, the picture is a 600 px square.
            val h = if (singleWidth > 0 && singleHeight > 0) w * singleHeight / singleWidth else w
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            return setMeasuredDimension(width, h)
        }
        // Cells are a third of the width even with two columns, so four pictures fill two thirds
        // of the row; with a width of 900 and a 12 px gap, each cell is 292 px.
        val size = (width - gap * 2) / 3
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        val rows = (childCount + columns() - 1) / columns()
        // Rows round up: five pictures need two rows, so the height is 2 × 292 + 12 = 596.
        setMeasuredDimension(width, rows * size + (rows - 1) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Positions come from the index and the measured cell size, so a single picture sits
            // at the top left.
            val left = (i % columns()) * (child.measuredWidth + gap)
            val top = (i / columns()) * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}

/** A picture of the grid: cropped to fill its cell. */
class PhotoImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        // Centre crop fills the cell and cuts off what overflows, so pictures of any shape line up
        // in the grid.
        scaleType = ScaleType.CENTER_CROP
    }
}
