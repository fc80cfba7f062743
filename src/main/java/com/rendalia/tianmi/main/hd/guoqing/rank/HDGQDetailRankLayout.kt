package com.rendalia.tianmi.main.hd.guoqing.rank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendalia.tianmi.bean.hd.GqDetailInfo
import com.rendalia.tianmi.bean.hd.GqRankDateInfo

/**
 * 国庆活动详情的女生排行：按日期分的标签（rankTabList），每页是该日的排行（HdGqGirlRankItemLayout）。
 */
class HDGQDetailRankLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tabLayout = TabLayout(context)
    private val viewPager = ViewPager(context).apply { id = View.generateViewId() }
    private var tabs: List<GqRankDateInfo> = emptyList()

    init {
        orientation = VERTICAL
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: GqDetailInfo?) {
        val list = data?.rankTabList ?: return
        if (list == tabs) return
        tabs = list
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = tabs.size
            override fun isViewFromObject(view: View, obj: Any) = view == obj
            override fun instantiateItem(container: ViewGroup, position: Int) =
                HdGqGirlRankItemLayout(container.context).also { it.set(tabs[position].id); container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        GqRankTabLayoutHelper().setupCustomTab(tabLayout, viewPager, tabs)
    }
}
