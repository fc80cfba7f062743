/*
 * Splits a flat list of emoji code points into pages of pageItemCount items, each shown as an
 * 8-column grid in its own RecyclerView. Each page gets an EmotionAdapter, kept in a SparseArray
 * by page index and wired to one shared click lambda that forwards to the outside listener.
 * destroyItem and release drop those links. set replaces the data and asks the pager to redraw.
 */
package com.rendalia.tianmi.main.letter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.util.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

class EmotionPagerAdapter : PagerAdapter() {

    private val dataList = mutableListOf<Int>()

    // ItemView 点击监听器，由 EmotionAdapter 的点击事件触发
    private var listener: ((Int) -> Unit)? = null

    /**
     * This is read each time the page count or a page slice is worked out, and changing it does
     * not by itself notify the pager.
     */
    private var pageItemCount: Int = 24

    private val emotionAdapter: SparseArray<EmotionAdapter> = SparseArray()

    fun setListener(callback: ((Int) -> Unit)?) {
        listener = callback
    }

    fun setPageItemCount(count: Int) {
        pageItemCount = count
    }

    fun set(sourceList: List<Int>) {
        dataList.clear()
        dataList.addAll(sourceList)

        notifyDataSetChanged()
    }

    fun release() {
        emotionAdapter.forEach { _, adapter ->
            adapter.setListener(null)
        }
        setListener(null)
    }

    fun isEmpty() = dataList.isEmpty()

    // ItemView 的点击监听事件
    private val itemClickListener: (Int) -> Unit = { position ->
        listener?.invoke(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = FrameLayout(container.context)

        val recyclerView = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false)
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // The page slice is clamped to the list end, e.g. 50 items with 24 per page gives page 2
        // the items from 48 until 50.
        val list = dataList.subList(Math.min(pageItemCount * position, dataList.size), Math.min((position + 1) * pageItemCount, dataList.size))
        val adapter = EmotionAdapter(position)
        adapter.setListener(itemClickListener)
        adapter.set(list)
        emotionAdapter.put(position, adapter)
        recyclerView.adapter = adapter
        layout.addView(recyclerView)
        container.addView(layout)
        return layout
    }

    private fun getPageCount(): Int {
        // Rounds up: 50 items at 24 per page is 2 full pages plus 1 partial page, so 3.
        return dataList.size / pageItemCount + if (dataList.size % pageItemCount > 0) 1 else 0
    }

    override fun getCount(): Int {
        return getPageCount()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object is the FrameLayout returned by instantiateItem.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val adapter = emotionAdapter[position]
        adapter?.setListener(null)
        emotionAdapter.remove(position)
        container.removeView(`object` as View)
    }
}
