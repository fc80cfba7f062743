/*
 * Binds one DynamicListDto into a feed card with a cover image, text and a hotness count, and
 * sends taps to the callback with string keys. bind stores the item as itemView's tag. The
 * listeners set once in init read that tag on each tap, so a recycled holder reports the item
 * bound last. The cover height is clamped between 0.75 and 1.5 times the card width. That clamped
 * height is used both for the thumbnail request and for the ConstraintLayout ratio.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicListDto as DynamicItem
import com.rendalia.tianmi.main.home.PopularFunctionVH
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlinx.android.extensions.LayoutContainer

// 动态
class DynamicFunctionVH(
        override val containerView: View,
        private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        /**
         * These are the limits of height over width for the cover: bind clamps item.height into
         * [width × 0.75, width × 1.5].
         */
        const val maxHWRatio = 1.5f
        const val minHWRatio = 0.75f

        //计算展示的数字规则
        // 1，当热度小于10w的时候返回原数字（原数字）
        // 2，当热度为10w-99.99w的时候返回x.x,规则：除以1000后保留一位小数，小数点后一位向上取整
        // 3，当热度为100w或以上的时候返回x.x,规则：除以1000000后保留一位小数，小数点后一位向上取整
        fun getHotDegreeText(degree: Long): String {
            // Worked: 99999 gives "99999"; 123456 gives ceil(1234.56) = 1235, then 123.5; 1234567
            // gives ceil(12.34567) = 13, then 1.3. The first decimal is always rounded up, and
            // DecimalFormat uses the default locale's decimal sign.
            return when {
                degree < 100_000 -> {
                    degree.toString()
                }
                degree in 100000..999999 -> {
                    DecimalFormat("####0.0").format(ceil(degree / 100.toDouble()) / 10)
                }
                degree >= 1000000 -> {
                    DecimalFormat("####0.0").format(ceil(degree / 100000.toDouble()) / 10)
                }
                else ->
                    DecimalFormat("####0.0").format(0.0)
            }
        }
    }

    init {
        itemView.setOnClickCallback {
            // The as? cast yields null, and no callback fires, when the tag is not a
            // DynamicListDto, as before the first bind.
            val item= itemView.tag as? DynamicItem
            item?.let {
                callback.invoke("ITEM_DYNAMIC_CLICK", item)
            }
        }

        containerView.findViewById<ImageView>(R.id.iv_manager_del).setOnClickCallback {
            val item= itemView.tag as? DynamicItem
            item?.let {
                callback.invoke("ITEM_DYNAMIC_SUPER_CLICK", item)
            }
        }
    }

    fun bind(item: DynamicItem, pos: Int) {
        itemView.tag = item

        // Any superMember value other than 0 shows the manager delete icon.
        containerView.findViewById<ImageView>(R.id.iv_manager_del).visibility = if(self().superMember == 0) View.GONE else View.VISIBLE

        val width = Injections.screenWidthD2
        // With width 500, an item.height of 300 becomes 375, 1000 becomes 750, and 600 stays as it
        // is.
        val height = if (item.height <= width * minHWRatio) {
            (width * minHWRatio).toInt()
        } else if (item.height >= width * maxHWRatio) {
            (width * maxHWRatio).toInt()
        } else {
            item.height
        }

        val placeHolder = calcPlaceHolder(pos)
        // The thumbnail is requested at half the card width and half the clamped height.
        containerView.findViewById<RoundedImageView>(R.id.iv_cover).load(
                ImageCached.thumbnail(item.dynamicImgOne, width / 2, height / 2), placeHolder, placeHolder,
                Injections.transformRounded8
        )
        (containerView.findViewById<RoundedImageView>(R.id.iv_cover).layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // "H,w:h" makes ConstraintLayout derive the cover height from its width, so the
            // clamped width:height pair sets the cover's shape.
            dimensionRatio = "H,$width:$height"
        }

        containerView.findViewById<TextView>(R.id.tv_text).text = item.dynamicContent
        containerView.findViewById<TextView>(R.id.tv_hot_degree).text = getHotDegreeText(item.dynamicHot)
    }
    // 按位置选取占位图
    private fun calcPlaceHolder(pos: Int) = PopularFunctionVH.placeHolders[pos % PopularFunctionVH.placeHolders.size]
}
