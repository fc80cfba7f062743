/*
 * Pager adapter that shows one zoomable picture page per URL string. Each page is inflated from
 * item_picture_pager and given its URL. It is kept in a SparseArray keyed by position until it is
 * destroyed. Taps on the image go to an optional listener. When a page becomes primary, its touch
 * view is handed to the gallery pager as the current one, so the container must be a
 * CusImageWidgetsGalleryViewPager.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rendalia.tianmi.R
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsGalleryViewPager
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsPagerApt
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsPagerClickListener
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsTouchCustomLayout

class CusAlbumPicViewPagerApt(
    context: Context,
    data: List<String>
) : CusImageWidgetsPagerApt<String>(context, data) {
    private val views = SparseArray<View>()

    private var listener: ((Unit) -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated with a null parent, so its root gets default layout params; the
        // view is attached to the container by hand below.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_pager, null)
        val imageView = view.findViewById<CusImageWidgetsTouchCustomLayout>(R.id.iv_touch_image)
        imageView.setUrl(mResources[position])
        views.put(position, view)
        imageView.setListener(object : CusImageWidgetsPagerClickListener {
            override fun onImageClick() {
                run { listener?.invoke(Unit) }
            }
        })
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val imageItemView = (obj as View).findViewById<CusImageWidgetsTouchCustomLayout>(R.id.iv_touch_image)
        val pager = container as CusImageWidgetsGalleryViewPager
        // The pager keeps a reference to the touch view of the page currently shown, and it is
        // replaced each time a different page becomes primary.
        pager.mCurrentWidgetsTouchViewCus = imageItemView.cusImageWidgetsTouchView
    }

    /**
     * Calling with null or with no argument clears the listener, and taps are then ignored.
     */
    fun setListener(callback: ((Unit) -> Unit)? = null) {
        listener = callback
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View?)
        // Removing the entry keeps the SparseArray holding only pages that are still attached.
        views.remove(position)
    }
}
