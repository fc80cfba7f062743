/*
 * Splits the gift list into ViewPager pages of eight items, each page a four-column RecyclerView
 * grid with its own GiftAdapter. set() and notifyItemSelected() change the shared dataList, and
 * notifyDataSetChanged() then re-slices it into every live page adapter kept in itemAdapters.
 * instantiateItem() registers a page adapter and destroyItem() drops it. Clicks from any page go
 * through itemClickListener to the one external listener, and release() detaches all of them.
 */
package com.rendalia.tianmi.main.giftbag

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.dpToPx

const val TYPE_GIFT = 0
const val TYPE_FANS_GIFT = 1
const val TYPE_BACKPACK = 2
const val TYPE_AUDIO_BACKPACK = 3

class GiftPagerAdapter : PagerAdapter() {
    private var listener: ((GiftListBean) -> Unit)? = null

    private val dataList = mutableListOf<GiftListBean>()

    private val pageItemCount = 8
    private val itemAdapters = SparseArray<GiftAdapter>()
    /**
     * This lambda stays the same while listener changes, so page adapters never need to be
     * re-registered when setListener() is called again.
     */
    private val itemClickListener: (GiftListBean) -> Unit = {
        listener?.invoke(it)
    }

    fun setListener(callback: ((GiftListBean) -> Unit)?) {
        this.listener = callback
    }

    /**
     * Items with giveAmount of zero or less are dropped, so an all-zero source gives zero pages.
     */
    fun set(sourceList: List<GiftListBean>) {
        dataList.clear()
        val filterList = sourceList.filter {
            it.giveAmount > 0
        }
        dataList.addAll(filterList)

        notifyDataSetChanged()
    }

    /**
     * Every item is unchecked first, so at most one item in dataList stays checked.
     */
    fun notifyItemSelected(data: GiftListBean) {
        dataList.forEach { it.isChecked = false }

        data.isChecked = true

        notifyDataSetChanged()
    }

    fun release() {
        itemAdapters.forEach { _, adapter ->
            adapter.setListener(null)
        }
        this.setListener(null)
    }

    fun isEmpty() = dataList.isEmpty()

    fun selected() = dataList.firstOrNull { it.isChecked }

    /**
     * getItemPosition is not overridden, so pages that already exist are kept, and their adapters
     * must be refilled here with the current slice.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        itemAdapters.forEach { _, adapter ->
            val position = adapter.position
            adapter.set(
                dataList.subList(
                    minOf(pageItemCount * position, dataList.size),
                    minOf(pageItemCount * (position + 1), dataList.size)
                )
            )
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = FrameLayout(container.context)

        val listView = RecyclerView(container.context)
        listView.setHasFixedSize(true)
        listView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        listView.layoutParams

        listView.setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)

        // Four columns with eight items per page gives two rows per page.
        listView.layoutManager = GridLayoutManager(listView.context, 4, GridLayoutManager.VERTICAL, false)
        listView.itemAnimator = null
        listView.overScrollMode = View.OVER_SCROLL_NEVER

        // Both bounds are clamped to the list size, so a page past the data gets an empty list.
        // For example, with 17 items page 2 gets index 16 to 17, which is one item.
        val list = dataList.subList(
            minOf(pageItemCount * position, dataList.size),
            minOf(pageItemCount * (position + 1), dataList.size)
        )

        val adapter = GiftAdapter(position)
        adapter.setListener(itemClickListener)
        adapter.set(list)
        itemAdapters[position] = adapter

        listView.adapter = adapter

        root.addView(listView)
        container.addView(root)

        return root
    }

    /**
     * This is a ceiling division. For example, 17 items gives 17/8 = 2 plus 1 for the remainder,
     * which is 3 pages.
     */
    private fun getPageCount() = dataList.size / pageItemCount + if (dataList.size % pageItemCount > 0) {
        1
    } else {
        0
    }

    override fun getCount() = getPageCount()

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The adapter is removed so notifyDataSetChanged() stops refilling a page that no longer
        // exists.
        itemAdapters[position]?.setListener(null)
        itemAdapters.remove(position)
        container.removeView(obj as View)
    }
}
