/*
 * Splits the backpack gifts into pages of eight for a ViewPager, where each page is a four-column
 * grid RecyclerView with its own BagAdapter. Only gifts with a positive giveAmount are kept.
 * Adapters of live pages are cached by position, and notifyDataSetChanged pushes each one its
 * current slice. destroyItem drops pages from the cache. Selection is the isChecked flag on the
 * beans themselves. Clicks from any page go through one shared lambda to the outside listener.
 * release clears the page listeners and the outer listener.
 */
package com.rendalia.tianmi.main.giftbag.bag

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.dpToPx
import kotlin.math.min

class PrivateBagPagerAdapter : PagerAdapter() {

    private var listener: ((GiftListBean) -> Unit)? = null

    private val dataList = mutableListOf<GiftListBean>()

    /**
     * Four columns times two rows gives eight gifts per page.
     */
    private val pageItemCount = 8

    private val itemAdapters = SparseArray<BagAdapter>()
    fun setListener(callback: ((GiftListBean) -> Unit)?) {
        this.listener = callback
    }
    fun set(sourceList: List<GiftListBean>) {
        dataList.clear()
        val periods = sourceList.filter { it.giveAmount > 0 }
        dataList.addAll(periods)
        notifyDataSetChanged()
    }

    /**
     * Only one bean stays checked: every bean in the list is unchecked, then the given one is
     * checked, and all pages are refreshed.
     */
    fun notifyItemSelected(data: GiftListBean){

        dataList.forEach {
            it.isChecked = false
        }
        data.isChecked = true
        notifyDataSetChanged()

    }

    /**
     * Only pages still in the cache are cleared; pages already destroyed were cleared in
     * destroyItem.
     */
    fun release() {
        for (i in 0 until itemAdapters.size()) {
            itemAdapters.valueAt(i).setListener(null)
        }
        setListener(null)
    }

    fun isEmpty() = dataList.isEmpty()

    fun selected() = dataList.firstOrNull { it.isChecked }

    /**
     * The base call does not rebind pages that already exist, so each cached adapter gets its
     * slice again. With 10 gifts, page 1 gets items 8 to 9, and a page 2 would get an empty slice.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        for (i in 0 until itemAdapters.size()) {
            itemAdapters.valueAt(i).also {
                it.set(dataList.subList(
                    min(pageItemCount * it.position,dataList.size),
                    min((1+it.position) * pageItemCount,dataList.size)
                ) )
            }
        }
    }
    /**
     * Page adapters hold this fixed lambda, so a later setListener takes effect on existing pages
     * without handing them a new callback.
     */
    private val itemClickListener: (GiftListBean)->Unit = {
        listener?.invoke(it)
    }
    /**
     * The page object is the FrameLayout itself, which is why isViewFromObject can compare it with
     * the view directly.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return FrameLayout(container.context).apply {
            RecyclerView(container.context).apply {

                setHasFixedSize(true)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setPadding(dpToPx(10), 0, dpToPx(10), 0)
                layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                itemAnimator = null
                overScrollMode = View.OVER_SCROLL_NEVER

                val data = dataList.subList(
                    min(pageItemCount * position,dataList.size),
                    min((1+position) * pageItemCount,dataList.size)
                )
                val adapter = BagAdapter(position).also {
                    it.setListener(itemClickListener)
                    it.set(data)
                }
                itemAdapters.put(position, adapter)
                this.adapter = adapter
            }.also(this::addView)
        }.also(container::addView)
    }

    /**
     * Rounds up: 17 gifts give 2 full pages plus 1 for the remaining 1, so 3 pages, and an empty
     * list gives 0.
     */
    private fun getPageCount() = dataList.size/ pageItemCount + if (dataList.size % pageItemCount > 0 )1 else 0

    override fun getCount() = getPageCount()

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
    /**
     * The page is removed from the cache so later refreshes skip its adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        itemAdapters.get(position)?.setListener(null)
        itemAdapters.remove(position)
        container.removeView(`object` as View)
    }
}
