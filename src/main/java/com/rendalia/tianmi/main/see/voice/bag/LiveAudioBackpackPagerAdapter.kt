/*
 * Splits a gift list into pages of eight and shows each page as a four-column grid in a ViewPager.
 * Each page gets its own LiveAudioBackpackAdapter, stored in a SparseArray under its page
 * position. set filters the list and refreshes every live page. Clicks from any page reach the
 * outer listener through one shared lambda. notifyItemSelected keeps a single checked item, and
 * destroyItem and release detach listeners from page adapters.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.rendalia.tianmi.bean.studio.gift.GiftListBean

const val TYPE_GIFT = 0 //礼物
const val TYPE_FANS_GIFT = 1 //粉丝专属礼物
const val TYPE_BACKPACK = 2 //背包
const val TYPE_AUDIO_BACKPACK = 3 //语音背包

class LiveAudioBackpackPagerAdapter(private val type: Int) : PagerAdapter() {
    private val dataList = mutableListOf<GiftListBean>()
    /**
     * Page p shows dataList indices p*8 up to (p+1)*8.
     */
    private val pageItemCount = 8
    private val itemAdapters by lazy { SparseArray<LiveAudioBackpackAdapter>() }
    private var listener: ((data: GiftListBean) -> Unit)? = null
    fun setListener(l: ((t: GiftListBean) -> Unit)?) {
        listener = l
    }

    /**
     * Every page adapter gets this fixed lambda, so a later setListener call reaches pages that
     * already exist without wiring them again.
     */
    private val itemClickListener: (data: GiftListBean) -> Unit = {
        listener?.invoke(it)
    }

    fun set(sourceList: List<GiftListBean>) {
        dataList.clear()
        // Items with giveAmount of zero or less are dropped, so page count and slices are computed
        // on the filtered list only.
        val list = sourceList.filter { it.giveAmount > 0 }
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clearing every flag first means data is the only checked item, provided it belongs to
     * dataList.
     */
    fun notifyItemSelected(data: GiftListBean) {
        dataList.forEach {
            it.isChecked = false
        }
        data.isChecked = true
        notifyDataSetChanged()
    }

    fun release() {
        itemAdapters.forEach { _, value ->
            value.setListener(null)
        }
        setListener(null)
    }

    //数据是否为空
    fun isEmpty() = dataList.isEmpty()

    /**
     * Returns the first checked item, or null when none is checked.
     */
    fun selected() = dataList.find { it.isChecked == true }

    /**
     * Also pushes a fresh slice to every page adapter still held. With 10 items, page 1 gets
     * subList(8, 10). coerceAtMost keeps both bounds within size, so a page past the data gets an
     * empty slice instead of throwing.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        itemAdapters.forEach { _, adapter ->
            val index = adapter.position
            adapter.set(
                dataList.subList(
                    index.times(pageItemCount).coerceAtMost(dataList.size),
                    (index.plus(1).times(pageItemCount)).coerceAtMost(dataList.size)
                )
            )
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = FrameLayout(container.context)
        val contentView = RecyclerView(container.context)
        contentView.setHasFixedSize(true)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val gridLayoutManager = GridLayoutManager(contentView.context, 4, RecyclerView.VERTICAL, false)

        contentView.layoutManager = gridLayoutManager
        contentView.itemAnimator = null
        contentView.overScrollMode = View.OVER_SCROLL_NEVER
        val list = dataList.subList(
            position.times(pageItemCount).coerceAtMost(dataList.size),
            (position.plus(1).times(pageItemCount)).coerceAtMost(dataList.size)
        )
        val itemAdapter = LiveAudioBackpackAdapter(position, type)
        itemAdapter.setListener(itemClickListener)
        itemAdapter.set(list)
        // Stored so later notifyDataSetChanged calls can update this page; destroyItem removes it
        // again.
        itemAdapters.put(position, itemAdapter)
        contentView.adapter = itemAdapter

        root.addView(contentView)
        container.addView(root)
        return root
    }

    /**
     * Ceiling division: 8 items give 1 page, 9 give 2, and 0 give 0.
     */
    private fun getPageCount() =
        dataList.size.div(pageItemCount) + if (dataList.size % pageItemCount > 0) {
            1
        } else {
            0
        }

    override fun getCount(): Int {
        return getPageCount()
    }

    /**
     * instantiateItem returns the root FrameLayout itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The listener is cleared before removal so a destroyed page's adapter stops forwarding
        // clicks.
        itemAdapters[position]?.setListener(null)
        itemAdapters.remove(position)
        container.removeView(obj as View)
    }
}
