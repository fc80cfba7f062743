/*
 * Binds a DynamicItemBean to a feed card: author header, text, location, counters, like state and
 * image grid. Clicks are forwarded to the callback as an event key plus a payload. The bound item
 * is kept in itemView.tag, so the whole-card listener set once in init always reads the latest
 * item. The per-view listeners are replaced on each bind and capture that item directly. For image
 * posts, the URLs go to photos_content_view, which draws them through one per-holder
 * PhotosContentViewAdapter that loads with Glide and opens a preview on tap.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.main.home.feeds.tools.DyFommatConvertUtils
import com.rendalia.tianmi.main.home.feeds.tools.ImagePreviewUtils
import com.rendalia.tianmi.main.personal.others.PersonalPhotos3Adapter
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dynamic_follow_square.*

@Suppress("UNCHECKED_CAST")
class DynaLatestViewHolder(
    override val containerView: View,
    private val callback: (event: String, data: Any) -> Unit
) : RecyclerView.ViewHolder(
    containerView
),
    LayoutContainer {

    init {
        // Set once per holder and reads the tag at click time. A click before any bind finds no
        // DynamicItemBean and does nothing.
        itemView.setOnClickCallback {
            (itemView.tag as? DynamicItemBean)?.apply {
                callback.invoke(
                    ITEM_SQUARE_CLICK, this
                )
            }
        }
    }

    fun bind(item: DynamicItemBean) {
        // The tag must hold the current item so the card-level listener in init reports the right
        // one after recycling.
        itemView.tag = item

        imgv_avatar.set(item.profilePicture, item.headframeUrl, dpToPx(54))

        imgv_avatar.setOnClickCallback {
            // This event carries only memberId, while the other events in bind carry the whole
            // bean.
            callback.invoke(ITEM_INFO_CLICK, item.memberId)
        }

        con_dianzan.setOnClickCallback {
            callback.invoke(ITEM_LIKE_CLICK, item)
        }

        // A gender of 1 gets the male icon and 2 the female icon. Any other value, including 0,
        // gets the secret icon.
        when (item.gender) {
            1 -> {
                imgv_sex.setBackgroundResource(R.mipmap.img_icon_male)
            }
            2 -> {
                imgv_sex.setBackgroundResource(R.mipmap.img_icon_female)
            }
            else -> {
                imgv_sex.setBackgroundResource(R.mipmap.img_popup_biref_icon_secret)
            }
        }

        tv_name.text = item.nickName
        tv_time.text = TimeDateUtils.getDateFullStyle(item.createTime)
        // TextUtils.isEmpty counts both null and "" as empty. Both branches set visibility because
        // a recycled holder may still be hidden from a previous item.
        if (TextUtils.isEmpty(item.dynamicContent)) {
            tv_content.visibility = View.GONE
        } else {
            tv_content.visibility = View.VISIBLE
            tv_content.text = item.dynamicContent
        }

        if (TextUtils.isEmpty(item.position)) {
            tv_location.visibility = View.GONE
        } else {
            tv_location.visibility = View.VISIBLE
            tv_location.text = item.position
        }

        // The view, comment and like counts are all formatted the same way through convertToK.
        tv_seen.text = DyFommatConvertUtils.convertToK(item.dynamicViewNum)

        tv_comment.text = DyFommatConvertUtils.convertToK(item.dynamicCommentNum)
        tv_like.text = DyFommatConvertUtils.convertToK(item.dynamicPraiseNum)
        chat.setOnClickCallback {
            // The analytics event is logged before the callback fires.
            analytics("post_hi")
            callback.invoke(ITEM_CHAT_CLICK, item)
        }

        // Only exactly 1 counts as liked; any other value shows the unliked icon.
        if (item.isPraise == 1) {
            imgv_like.setImageResource(R.mipmap.icon_dynamic_new_like)
        } else {
            imgv_like.setImageResource(R.mipmap.icon_dynamic_new_unlike)
        }

        // Only type 1 hides the photo grid; every other type takes the image and text path.
        if (item.dynamicType == 1) {//视频动态
            photos_content_view.visibility = View.GONE
            if (item.dynamicImgList.isNullOrEmpty()) {

            } else {
            }
            playDynaimcVideo(item)
        } else {
            //图片text动态
            // This runs before initDynamicImgvs, so the GONE it sets for an empty image list stays.
            photos_content_view.visibility = View.VISIBLE
            initDynamicImgvs(item)
        }

        if (item.chatStatus != 0) {
            txtDynamicFollowListChat.visibility = View.VISIBLE
        } else {
            txtDynamicFollowListChat.visibility = View.VISIBLE
        }
        txtDynamicFollowListChat.setOnClickCallback {
            callback.invoke(ITEM_MESSAGE_CLICK, item)
        }
    }

    private fun playDynaimcVideo(item: DynamicItemBean) {
    }

    private fun initDynamicImgvs(item: DynamicItemBean) {
        // A null or empty list hides the grid and returns before the adapter or data are touched.
        if (item.dynamicImgList.isNullOrEmpty()) {
            photos_content_view.visibility = View.GONE
            return
        } else {
            // Only customerService == 1 shows the badge.
            if (item.customerService == 1) {//客服动态显示标识
                imgv_custom_service.visibility = View.VISIBLE
            } else {
                imgv_custom_service.visibility = View.GONE
            }
        }

        photos_content_view.apply {
            setAdapter(imgAdapter)
            // The image beans are mapped to URL strings in list order, and a new mutable list is
            // passed on each bind.
            setImageData(item.dynamicImgList.orEmpty().map { it.imgUrl.toString() }.toMutableList())
        }
    }

    // Created during construction and reused on every bind of this holder.
    private val imgAdapter = object : PhotosContentViewAdapter<Any>() {

        override fun onDisplayImage(
            context: Context,
            imageView: ImageView,
            data: Any
        ) {
            // The image is center-cropped first and then given rounded corners with a 20 px
            // radius, so the corners sit on the cropped bounds.
            Glide.with(context)
                .load(data)
                .apply(
                    RequestOptions()
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                )
                .into(imageView)
        }

        override fun onItemImageClick(
            context: Context,
            imageView: ImageView,
            index: Int,
            list: MutableList<Any>
        ) {
            // The preview gets the full list and the tapped index, so it can open at that image.
            ImagePreviewUtils.browseImgvList(context, list, index)
        }
    }


    // Builds an ImageView that fills its parent and loads a thumbnail sized 150×270 dp. The same
    // placeholder is passed for both resource arguments, with the shared 10-radius rounding.
    private fun generateView(imgUrl: String, placeHolder: Int): ImageView {
        val imgv = ImageView(itemView.context)
        val layoutParams = ViewPager.LayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        imgv.load(
            ImageCached.thumbnail(imgUrl, dpToPx(150), dpToPx(270)),
            placeHolder,
            placeHolder,
            Injections.transformRounded10
        )
        imgv.layoutParams = layoutParams
        return imgv
    }

    private fun calcPlaceHolder(pos: Int): Int {
        // The modulo cycles through the shared placeholders. For example, with 3 placeholders, pos
        // 4 maps to index 1.
        return PersonalPhotos3Adapter.placeHolders[pos % PersonalPhotos3Adapter.placeHolders.size]
    }

    private fun setSvgaImageView(item: DynamicItemBean) {
        // Sizes the avatar to 60 dp when there is a head frame and 40 dp otherwise. Nothing
        // changes if the layout params are not MarginLayoutParams.
        if (!item.headframeUrl.isNullOrEmpty()) {
            val layoutParams = imgv_avatar.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                width = dpToPx(60)
                height = dpToPx(60)
            }
        } else {
            val layoutParams = imgv_avatar.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                width = dpToPx(40)
                height = dpToPx(40)
            }
        }
    }
}
