/*
 * Binds the top block of a post-detail list: the author's avatar, nickname, age badge, text,
 * location and elapsed time, the like icon, the media area and the praise list. bind writes every
 * view from one DynamicDetail and stores that item in itemView.tag. The praise listener later
 * reads the item back from that tag. Taps on the avatar, like, comment and video views go to the
 * constructor callback as an action string. The owner drives video playback through playVideoUrl,
 * pauseVideo and release, which swap the thumbnail and play icon against the video view.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.main.home.feeds.tools.ImagePreviewUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.widgets.dynamic.play.TextureVideoViewOutlineProvider
import kotlinx.android.extensions.LayoutContainer

/**
 * The callback gets an action string and a value. For the four view taps the value is itemView,
 * whose tag holds the bound item. For praise taps it is the tapped member's memberId, which may be
 * null.
 */
class DynamicDetailsTopViewHolder(override val containerView: View, private val callback: (action: String?, value: Any?) -> Unit) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    /**
     * Glide loads each image with a center crop followed by rounded corners of 20 pixels. A tap
     * opens a preview of the whole list, starting at the tapped index.
     */
    private val imgAdapter: PhotosContentViewAdapter<Any> = object : PhotosContentViewAdapter<Any>() {
        override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
            Glide
                .with(context)
                .load(data)
                .apply(
                    RequestOptions().transform(
                        MultiTransformation<Bitmap>(
                            CenterCrop(), RoundedCorners(20)
                        )
                    )
                )
                .into(imageView)
        }

        override fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<Any>) {
            ImagePreviewUtils.browseImgvList(context, list, index)
        }
    }

    init {
        itemView.setOnClickCallback {
            // swallow clicks on the item itself
        }

        // Each action passes itemView rather than the item, so the receiver must take the current
        // DynamicDetail from its tag.
        containerView.imgDynamicPopularHead.setOnClickCallback { callback.invoke("DETAILS_HEAD_CLICK", itemView) }
        containerView.imgDynamicPopularLike.setOnClickCallback { callback.invoke("DETAILS_LIKE_CLICK", itemView) }
        containerView.imgDynamicPopularComment.setOnClickCallback { callback.invoke("DETAILS_COMMENT_CLICK", itemView) }
        containerView.localVideoView.setOnClickCallback { callback.invoke("DETAILS_VIDEO_CLICK", itemView) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicDetail) {
        // Holders are recycled, so the tag has to be reset on every bind. Otherwise praise taps
        // would resolve against an earlier item.
        itemView.tag = item

        // The avatar thumbnail is requested at 43dp converted to pixels and cropped to a circle.
        containerView.imgDynamicPopularHead.load(
            url = ImageCached.thumbnail(url = item.profilePicture, size = 43.dpToPx()),
            transform = Injections.transformCropCircle
        )
        containerView.txtDynamicPopularNickname.text = item.nickName
        // An age of 0 hides the badge, though its text is still set to "0". A gender of 1 picks
        // the boy background, and every other value picks the girl one.
        containerView.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
        containerView.txtDynamicPopularSex.setBackgroundResource(if (item.gender == 1) R.mipmap.img_home_item_boy else R.mipmap.img_home_item_girl)
        containerView.txtDynamicPopularSex.text = item.age.toString()
        // Visibility is set in both branches, so a recycled holder never keeps the previous item's
        // state.
        if (TextUtils.isEmpty(item.dynamicContent)) {
            containerView.txtDynamicPopularContent.visibility = View.GONE
        } else {
            containerView.txtDynamicPopularContent.visibility = View.VISIBLE
            containerView.txtDynamicPopularContent.text = item.dynamicContent
        }
        // With position "X" and elapsed text "T" the line reads "X.T". Without a position it reads
        // "T" alone.
        if (TextUtils.isEmpty(item.position)) {
            containerView.txtDynamicPopularAddressAndTime.text = TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            containerView.txtDynamicPopularAddressAndTime.text =
                "${item.position}.${TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)}"
        }
        containerView.imgDynamicPopularLike.setImageResource(if (item.isPraise() == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike)

        // A dynamicType of 2 hides the whole media container. Type 0 shows the image grid. Any
        // other value shows the video view, its thumbnail and the play icon.
        if (item.dynamicType == 2) {
            containerView.conDynamicPopularPlay.visibility = View.GONE
        } else {
            containerView.conDynamicPopularPlay.visibility = View.VISIBLE
            if (item.dynamicType == 0) {
                containerView.photos_content_view.visibility = View.VISIBLE
                containerView.localVideoView.visibility = View.GONE
                containerView.imgDynamicPopularThumb.visibility = View.GONE
                containerView.imgDynamicPopularPlay.visibility = View.GONE
                initDynamicImgvs(item)
            } else {
                containerView.photos_content_view.visibility = View.GONE
                containerView.localVideoView.visibility = View.VISIBLE
                containerView.imgDynamicPopularThumb.visibility = View.VISIBLE
                containerView.imgDynamicPopularPlay.visibility = View.VISIBLE
                loadVideoThumb(item.videoUrl)
                // The video view is clipped to the outline supplied by
                // TextureVideoViewOutlineProvider.
                containerView.localVideoView.outlineProvider = TextureVideoViewOutlineProvider(4f)
                containerView.localVideoView.clipToOutline = true
            }
        }
        // Zero praises hide the comment container, the praise list and vDynamicPopular. Otherwise
        // the list gets its members and the total count. The listener is set again on each bind.
        if (item.dynamicPraiseNum == 0) {
            containerView.conDynamicPopularComment.visibility = View.GONE
            containerView.praiseListView.visibility = View.GONE
            containerView.vDynamicPopular.visibility = View.GONE
        } else {
            containerView.conDynamicPopularComment.visibility = View.VISIBLE
            containerView.praiseListView.visibility = View.VISIBLE
            containerView.praiseListView.setDatas(item.praiseMemberInfos, item.dynamicPraiseNum)
            containerView.praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            // With no comments, vDynamicPopular is hidden and the container uses shape_f6f7f8_8.
            // Otherwise the divider shows and the container uses the _top variant.
            if (item.totalComment == 0) {
                containerView.vDynamicPopular.visibility = View.GONE
                containerView.conDynamicPopularComment.background = getDrawable(R.drawable.shape_f6f7f8_8)
            } else {
                containerView.vDynamicPopular.visibility = View.VISIBLE
                containerView.conDynamicPopularComment.background = getDrawable(R.drawable.shape_f6f7f8_8_top)
            }
        }
    }

    /**
     * An empty image list hides the grid. When there are images, the adapter is set before the URL
     * strings are handed to the grid.
     */
    private fun initDynamicImgvs(item: DynamicDetail) {
        if (item.dynamicImgList.isEmpty()) {
            containerView.photos_content_view.visibility = View.GONE
        } else {
            containerView.photos_content_view.visibility = View.VISIBLE
            containerView.photos_content_view.setAdapter(imgAdapter)
            containerView.photos_content_view.setImageData(item.dynamicImgList.map { it.imgUrl.toString() }.toMutableList())
        }
    }

    /**
     * This property is initialized after the init block runs. It is first used in bind, after
     * construction has finished.
     */
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        // This reads the item stored by bind and looks up the member at the tapped position. If
        // praiseMemberInfos is null, the callback gets a null value.
        override fun onClick(position: Int) {
            (itemView.tag as DynamicDetail).let {
                callback.invoke(
                    "DETAILS_PRIASE_CLICK", it.praiseMemberInfos?.get(position)?.memberId
                )
            }
        }
    }

    /**
     * The thumbnail and play icon are hidden before playback starts, so the video surface shows.
     * pauseVideo restores both.
     */
    fun playVideoUrl(url: String) {
        containerView.imgDynamicPopularThumb.visibility = View.GONE
        containerView.imgDynamicPopularPlay.visibility = View.GONE
        containerView.localVideoView.playRemoteUrl(url)
    }

    fun pauseVideo() {
        containerView.imgDynamicPopularThumb.visibility = View.VISIBLE
        containerView.imgDynamicPopularPlay.visibility = View.VISIBLE
        containerView.localVideoView.videoPause()
    }

    /**
     * The placeholder shows while loading. If the load fails, a flat #cccccc color replaces it.
     */
    private fun loadVideoThumb(videoUrl: String?) {
        val options = RequestOptions()
            .error(ColorDrawable(getColor("#cccccc")))
            .placeholder(R.mipmap.img_default_head)
        val thumb = containerView.imgDynamicPopularThumb
        // The request is built from the thumbnail view's own Glide context and loads into that
        // same view.
        thumb.let { Glide.with(it).load(videoUrl).apply(options) }
            .into(thumb)
    }

    /**
     * This only delegates to the video view. The view's own state after the call decides whether
     * playVideoUrl can be used again.
     */
    fun release() {
        containerView.localVideoView.release()
    }
}
