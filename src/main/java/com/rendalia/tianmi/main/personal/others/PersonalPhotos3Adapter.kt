/*
 * Pager adapter that shows one full-size, center-cropped image page per image bean that has a
 * non-null headImageUrl. All page views are built once at construction: URLs are pulled from the
 * beans, and each URL gets an ImageView loading a screen-width thumbnail with a randomly picked
 * placeholder shape. instantiateItem attaches the stored view to the container and destroyItem
 * detaches it, so the same view objects are reused. A click on a page passes the full URL list and
 * that page's position to browseImgvList.
 */
package com.rendalia.tianmi.main.personal.others

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_CROP

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.EditUserImgBeen
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback

import java.util.ArrayList
import java.util.Random

@Deprecated(message = "photoviewer")
class PersonalPhotos3Adapter(
    private val mContext: Context,
    images: List<EditUserImgBeen>
) : PagerAdapter() {

    /**
     * Lazy, but it is forced during construction because views reads it through getPicList.
     */
    private val imgUrlList by lazy { initImgUrlList(images) }

    /**
     * Must stay declared after imgUrlList, because its initializer reads that property and the
     * lazy delegate has to exist first.
     */
    private val views = getPicList()

    /**
     * Counts only the non-null URLs, so three beans with one null URL give two pages.
     */
    override fun getCount() = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key returned by instantiateItem is the view itself, so an identity check
        // matches it.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is reused on each instantiate, and its click callback is set again with this
        // position.
        val view = views[position]
        container.addView(view)
        view.setOnClickCallback {
            browseImgvList(mContext, imgUrlList, position)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView(`object` as View)
    }


    private fun initImgUrlList(images: List<EditUserImgBeen>): ArrayList<String> {
        val imgUrlList = arrayListOf<String>()
        for (img in images) {
            // Null URLs are skipped, so the beans [a, null, c] give the URLs [a, c], and page
            // indices then follow this list rather than the bean list.
            imgUrlList.add(img.headImageUrl ?: continue)
        }
        return imgUrlList
    }

    private fun getPicList(): List<ImageView> {
        val list = mutableListOf<ImageView>()
        for(url in imgUrlList) {
            // nextInt(6) returns 0 to 5; for example, 4 selects the fifth shape.
            val placeHolder = calcPlaceHolder(Random().nextInt(6))
            list.add(generateView(url, placeHolder))
        }
        return list
    }

    private fun generateView(imgUrl: String, placeHolder: Int): ImageView {
        val imgV = ImageView(mContext)
        val layoutParams = ViewPager.LayoutParams()
        layoutParams.width = MATCH_PARENT
        layoutParams.height = MATCH_PARENT
        // The same drawable serves as the loading placeholder and the error image; the load
        // requests screen width at quality 70.
        imgV.loadThumbnails(imgUrl, screenWidth, quality = 70, placeHolder = placeHolder, errorHolder = placeHolder)
        imgV.scaleType = CENTER_CROP
        imgV.layoutParams = layoutParams
        return imgV
    }

    private fun calcPlaceHolder(pos: Int): Int {
        // The modulo keeps the index valid if the list holds fewer entries than the random range.
        return placeHolders[pos % placeHolders.size]
    }

    /**
     * 图片浏览
     */
    private fun browseImgvList(
        context: Context,
        dynamicImgUrlList: ArrayList<String>,
        index: Int
    ) {
    }

    companion object {
        /**
         * Six background shapes used as per-page placeholders.
         */
        val placeHolders = listOf(
            R.drawable.shape_f2f3fe_6,
            R.drawable.shape_ece9f6_5,
            R.drawable.shape_c5c1d5_5,
            R.drawable.shape_e8dcea_5,
            R.drawable.shape_fbe8eb_5,
            R.drawable.shape_fff6f8_5
        )
    }
}
