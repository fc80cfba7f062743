/*
 * Fills one list row from a UserDynamicItem and reports clicks back through a callback. bind
 * stores the item as the row's tag and looks up the child views. It writes the creation date as a
 * month-day line and a year line, and sets the text content. It then shows either a photo count or
 * a video label, plus up to four thumbnails chosen by list size. Rows are recycled, so each branch
 * sets visibility itself instead of relying on what an earlier bind left behind.
 */
package com.rendalia.tianmi.main.personal.profile.dynamic

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.UserDynamicItem
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.extensions.LayoutContainer

/**
 * The callback takes an event key and a payload, and this holder sends only one key.
 */
class UserDyanmicListViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Must run on every bind, because all of the row's state is rewritten here and nothing is kept
     * between binds.
     */
    fun bind(item: UserDynamicItem) {
        with(itemView) {
            // The bound item is attached to the row view so code holding only the view can read it
            // back.
            tag = item
        }
        with(containerView) {
            // The views are looked up again on every bind instead of being cached in fields.
            val cl_root = findViewById<View>(R.id.cl_root)
            val tv_month_day = findViewById<TextView>(R.id.tv_month_day)
            val tv_year = findViewById<TextView>(R.id.tv_year)
            val tv_text = findViewById<TextView>(R.id.tv_text)
            val tv_photo_count = findViewById<TextView>(R.id.tv_photo_count)
            val llImage1 = findViewById<LinearLayout>(R.id.llImage1)
            val llImage2 = findViewById<LinearLayout>(R.id.llImage2)
            val iv1 = findViewById<RoundedImageView>(R.id.iv1)
            val iv2 = findViewById<RoundedImageView>(R.id.iv2)
            val iv3 = findViewById<RoundedImageView>(R.id.iv3)
            val iv4 = findViewById<RoundedImageView>(R.id.iv4)

            // A tap anywhere on the root sends the whole item, not just an id.
            cl_root.setOnClickCallback {
                callback("item_user_dynamic_click", item)
            }

            // Both date lines come from the same createTime, each formatted with its own pattern.
            tv_month_day.text = UserInfoUtils.getDate(item.createTime, "MM-dd")
            tv_year.text = UserInfoUtils.getDate(item.createTime, "yyyy")

            tv_text.text = item.dynamicContent

            item.imgList?.let { l ->
                //选中作品的图、视频资源文本信息
                l.run {
                    // Only dynamicType 0 counts pictures, filling total_picture_count with the
                    // list size; any other type shows the video label whatever the size.
                    if (item.dynamicType == 0) { //图片
                        tv_photo_count.text = String.format(getString(R.string.total_picture_count),size)
                    } else {
                        tv_photo_count.text = getString(R.string.dy_a_video)
                    }

                    // The list size picks the layout: 0 hides both image rows, 1 to 3 show that
                    // many images, and 4 or more show the first four; with 6 images, indices 0 to
                    // 3 load while the count still reads 6.
                    when (size) {
                        0 -> {
                            llImage1.visibility = View.GONE
                            llImage2.visibility = View.GONE
                        }
                        1 -> {
                            llImage1.visibility = View.VISIBLE
                            llImage2.visibility = View.GONE
                            iv1.visibility = View.VISIBLE
                            iv4.visibility = View.GONE
                            // A single image gets an 8dp corner radius, while the multi-image
                            // branches set 4dp, and only on iv1.
                            iv1.cornerRadius = 8.dpToPx().toFloat()
                            // Each thumbnail is requested at 48dp.
                            iv1.loadThumbnails(get(0), 48.dpToPx())

                        }
                        2 -> {
                            llImage1.visibility = View.VISIBLE
                            llImage2.visibility = View.VISIBLE
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.VISIBLE
                            iv3.visibility = View.GONE
                            iv4.visibility = View.GONE
                            iv1.cornerRadius = 4.dpToPx().toFloat()
                            iv1.loadThumbnails(get(0), 48.dpToPx())
                            iv2.loadThumbnails(get(1), 48.dpToPx())
                        }
                        3 -> {
                            llImage1.visibility = View.VISIBLE
                            llImage2.visibility = View.VISIBLE
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.VISIBLE
                            iv3.visibility = View.VISIBLE
                            iv4.visibility = View.GONE
                            iv1.cornerRadius = 4.dpToPx().toFloat()
                            iv1.loadThumbnails(get(0), 48.dpToPx())
                            iv2.loadThumbnails(get(1), 48.dpToPx())
                            iv3.loadThumbnails(get(2), 48.dpToPx())
                        }
                        else -> {
                            llImage1.visibility = View.VISIBLE
                            llImage2.visibility = View.VISIBLE
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.VISIBLE
                            iv3.visibility = View.VISIBLE
                            iv4.visibility = View.VISIBLE
                            iv1.cornerRadius = 4.dpToPx().toFloat()
                            iv1.loadThumbnails(get(0), 48.dpToPx())
                            iv2.loadThumbnails(get(1), 48.dpToPx())
                            iv3.loadThumbnails(get(2), 48.dpToPx())
                            iv4.loadThumbnails(get(3), 48.dpToPx())
                        }
                    }

                }

            } ?: run {
                // With a null list both image rows are hidden and the count text is "0", whatever
                // the dynamic type.
                llImage1.visibility = View.GONE
                llImage2.visibility = View.GONE
                tv_photo_count.text = "0"
            }

        }

    }


}
