package com.rendalia.tianmi.widgets.imagegallery

import android.content.Context
import android.view.View
import androidx.viewpager.widget.PagerAdapter

/** The base of a gallery's page adapter: one page per item of mResources; subclasses make the pages. */
abstract class CusImageWidgetsPagerApt<T>(protected val mContext: Context, protected val mResources: List<T>) : PagerAdapter() {

    override fun getCount(): Int = mResources.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
