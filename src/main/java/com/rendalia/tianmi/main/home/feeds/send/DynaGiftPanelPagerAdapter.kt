/*
 * Splits the gift list into ViewPager pages of eight, each page a four-column grid backed by its
 * own DynaGiftPanelAdapter. Adapters of live pages are kept by page index, so notifyDataSetChanged
 * can push a fresh slice to each of them, and destroyItem drops them. Clicks from any page reach
 * one listener through itemClickListener, and release detaches every listener.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import kotlin.math.min

class DynaGiftPanelPagerAdapter(private val type: Int) : PagerAdapter() {

    private var listener: ((GiftListBean) -> Unit)? = null

    private val dataList = mutableListOf<GiftListBean>()

    private val pageItemCount = 8

    private val itemAdapters = SparseArray<DynaGiftPanelAdapter>()

    private val itemClickListener: (GiftListBean) -> Unit = { data: GiftListBean ->
        listener?.invoke(data)
    }

    // Public functions
    fun setListener(callback: ((GiftListBean) -> Unit)?) {
        listener = callback
    }

    fun set(sourceList: List<GiftListBean>) {
        dataList.clear()
        // Only gifts with a giveAmount above zero are shown.
        dataList.addAll(sourceList.filter { it.giveAmount > 0 })
        notifyDataSetChanged()
    }

    /**
     * Single selection: every item is unchecked before the given one is checked, and selected()
     * only finds it if data is one of the objects held in dataList.
     */
    fun notifyItemSelected(data: GiftListBean) {
        dataList.forEach {
            it.isChecked = false
        }
        data.isChecked = true
        notifyDataSetChanged()
    }

    fun release() {
        itemAdapters.forEach { _, v ->
            v.setListener(null)
        }
        setListener(null)
    }

    // Getter
    fun isEmpty() = dataList.isEmpty()

    fun selected() = dataList.firstOrNull { it.isChecked }

    // Override functions
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // After the pager refresh, each live page gets its slice recomputed; min clamps both ends
        // to the list size, so with 10 gifts page 1 gets indices 8 until 10 and page 2 gets an
        // empty list.
        itemAdapters.forEach { _, v ->
            val position = v.position
            val itemList = dataList.subList(
                min(pageItemCount * position, dataList.size),
                min(pageItemCount * (position + 1), dataList.size)
            )
            v.set(itemList)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = FrameLayout(container.context)
        val recyclerView = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false)
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        val itemList = dataList.subList(
            min(pageItemCount * position, dataList.size),
            min(pageItemCount * (position + 1), dataList.size)
        )
        val adapter = DynaGiftPanelAdapter(position, type).apply {
            setListener(itemClickListener)
            set(itemList)
        }
        // Recorded by page index so notifyDataSetChanged and destroyItem can reach this page's
        // adapter.
        itemAdapters.put(position, adapter)
        recyclerView.adapter = adapter
        layout.addView(recyclerView)
        container.addView(layout)
        return layout
    }

    /**
     * Rounds size over eight up: 17 gifts give 2 + 1 = 3 pages, 16 give 2, and 0 give none.
     */
    private fun getPageCount() = dataList.size / pageItemCount + if (dataList.size % pageItemCount > 0) 1 else 0

    override fun getCount() = getPageCount()

    /**
     * The object returned by instantiateItem is the page's FrameLayout itself.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        itemAdapters[position]?.setListener(null)
        itemAdapters.remove(position)
        container.removeView(`object` as View)
    }
}
