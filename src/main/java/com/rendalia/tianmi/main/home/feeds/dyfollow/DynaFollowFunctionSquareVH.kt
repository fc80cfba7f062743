/*
 * Renders one feed item: the author header, text, place and time, like state, either a photo grid
 * or a video cover, a praise list and up to three top comments. Every tap and long press goes out
 * through the single callback as a string key plus a payload: itemView, a DynamicComment or a
 * member id. bind stores the item in itemView.tag and each comment row's DynamicComment in that
 * row's tag, and the listeners read those tags back later, so they depend on bind having run.
 * Video is driven by the caller: playVideoUrl hides the cover and starts playback, pauseVideo
 * restores the cover and pauses, and release frees the player.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.widgets.dynamic.play.TextureVideoViewOutlineProvider
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dyna_follow_function_square.view.*

/**
 * 广场页功能ViewHolder
 */
class DynaFollowFunctionSquareVH(override val containerView: View,
                                 private val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Listeners are registered once per holder, not per bind, so they must read the current data
    // at click time. The itemView-based events pass the root view, whose tag holds the bound
    // DynamicItemBean after bind.
    init {
        itemView.setOnClickCallback {
            callback("item_square_click", itemView)
        }
        containerView.imgDynamicPopularMore.setOnClickCallback {
            callback("item_more_click", itemView)
        }

        containerView.imgDynamicPopularHead.setOnClickCallback {
            callback("item_info_click", itemView)
        }
        containerView.imgDynamicPopularComment.setOnClickCallback {
            callback("item_comment_click", itemView)
        }
        containerView.imgDynamicPopularLike.setOnClickCallback {
            callback("item_like_click", itemView)
        }
        containerView.localVideoView.setOnClickCallback {
            callback("item_video_play_click", itemView)
        }
        containerView.conDynamicPopularCommentOne.setOnClickCallback {
            // The tag is set by bind and may be null for a row with no comment; as? then yields
            // null and nothing is sent. Rows two and three below follow the same rule.
            val comment = containerView.conDynamicPopularCommentOne.tag as? DynamicComment
            comment?.let {
                callback("item_comment_reply_click", comment)
            }
        }
        containerView.conDynamicPopularCommentTwo.setOnClickCallback {
            val comment = containerView.conDynamicPopularCommentTwo.tag as? DynamicComment
            comment?.let {
                callback("item_comment_reply_click", comment)
            }
        }
        containerView.conDynamicPopularCommentThree.setOnClickCallback {
            val comment = containerView.conDynamicPopularCommentThree.tag as? DynamicComment
            comment?.let {
                callback("item_comment_reply_click", comment)
            }
        }
    }

    // Reads the bound bean from itemView.tag when a praise avatar is clicked and sends that
    // member's id; the ?. chain sends a null id when praiseMemberInfos or the entry is null. bind
    // attaches this listener only when the praise list is non-empty.
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        override fun onClick(position: Int) {
            val bean = itemView.tag as DynamicItemBean
            callback("item_praise_click", bean.praiseMemberInfos?.get(position)?.memberId)
        }
    }

    // One listener is shared by all three comment rows and picks the row by view id. The hard
    // casts hold because bind attaches it to a row only after tagging that row with a non-null
    // comment. Returning true consumes the long press so the row's click callback does not also
    // fire.
    private val onLongClickListener = View.OnLongClickListener { v ->
        when(v?.id) {
            R.id.conDynamicPopularCommentOne -> {
                val comment = containerView.conDynamicPopularCommentOne.tag as DynamicComment
                callback("item_comment_delete_onlongclick", comment)
            }
            R.id.conDynamicPopularCommentTwo -> {
                val comment = containerView.conDynamicPopularCommentTwo.tag as DynamicComment
                callback("item_comment_delete_onlongclick", comment)
            }
            R.id.conDynamicPopularCommentThree -> {
                val comment = containerView.conDynamicPopularCommentThree.tag as DynamicComment
                callback("item_comment_delete_onlongclick", comment)
            }
        }
        true
    }

    // Rebinds every view from the item, setting both visible and hidden states explicitly because
    // a recycled holder keeps whatever the previous item left. itemView.tag is set first so the
    // init and praise listeners see this item.
    fun bind(item: DynamicItemBean) {
        itemView.tag = item
        // The avatar is requested as a 43dp thumbnail and cropped to a circle; comment avatars
        // below use 31dp.
        containerView.imgDynamicPopularHead.load(ImageCached.thumbnail(item.profilePicture, 43.dpToPx()), transformation = Injections.transformCropCircle)
        containerView.txtDynamicPopularNickname.text = item.nickName
        // An age of 0 hides the badge. A gender of 1 picks the boy background, and any other
        // value, including 0, gets the girl background.
        containerView.txtDynamicPopularSex.visibility = if(item.age != 0) View.VISIBLE else View.GONE
        containerView.txtDynamicPopularSex.setBackgroundResource(if(item.gender == 1) R.mipmap.img_home_item_boy else R.mipmap.img_home_item_girl)
        containerView.txtDynamicPopularSex.text = item.age.toString()
        if(TextUtils.isEmpty(item.dynamicContent)) {
            containerView.txtDynamicPopularContent.visibility = View.GONE
        } else {
            containerView.txtDynamicPopularContent.visibility = View.VISIBLE
            containerView.txtDynamicPopularContent.text = item.dynamicContent
        }
        // With no position only the passed-time text is shown; otherwise it is "<position>.<passed
        // time>", joined by a literal dot. The time is measured from System.currentTimeMillis() at
        // bind, so it does not refresh until the next bind.
        if(TextUtils.isEmpty(item.position)) {
            containerView.txtDynamicPopularAddressAndTime.text = TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            containerView.txtDynamicPopularAddressAndTime.text = "${item.position}.${TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)}"
        }
        // Only isPraise == 1 shows the liked icon; every other value shows unliked.
        containerView.imgDynamicPopularLike.setImageResource(if(item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike)

        // dynamicType 2 hides the whole media block. Inside the else, 0 means photos and any other
        // value, not just 1, takes the video branch.
        if (item.dynamicType == 2) {
            containerView.conDynamicPopularPlay.visibility = View.GONE
        } else {
            containerView.conDynamicPopularPlay.visibility = View.VISIBLE
            //0:相册动态 1：视频动态
            if(item.dynamicType == 0) {
                containerView.photos_content_view.visibility = View.VISIBLE
                containerView.localVideoView.visibility = View.GONE
                containerView.imgDynamicPopularPlay.visibility = View.GONE
                containerView.imgDynamicPopularThumb.visibility = View.GONE
                //图片加载
                initDynamicImgvs(item)
            } else {
                containerView.photos_content_view.visibility = View.GONE
                containerView.localVideoView.visibility = View.VISIBLE
                containerView.imgDynamicPopularPlay.visibility = View.VISIBLE
                containerView.imgDynamicPopularThumb.visibility = View.VISIBLE
                //加载视频封面
                loadVideoThumb(item.videoUrl)
                // Clips the video view to the outline from TextureVideoViewOutlineProvider(4f);
                // the outline is set on every video bind.
                containerView.localVideoView.outlineProvider = TextureVideoViewOutlineProvider(4f)
                containerView.localVideoView.clipToOutline = true
            }
        }

        // The comment area is hidden only when both the praise list and the comment list are
        // empty; either one alone keeps it visible.
        if(item.praiseMemberInfos.isNullOrEmpty() && item.commentTopThreeList.isNullOrEmpty()) {
            containerView.conDynamicPopularComment.visibility = View.GONE
        } else {
            containerView.conDynamicPopularComment.visibility = View.VISIBLE
            //点赞
            if(item.praiseMemberInfos.isNullOrEmpty()) {
                containerView.praiseListView.visibility = View.GONE
            } else {
                containerView.praiseListView.visibility = View.VISIBLE
                containerView.praiseListView.setDatas(item.praiseMemberInfos, item.dynamicPraiseNum)
                containerView.praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            }
            //分割线
            if(item.praiseMemberInfos.isNullOrEmpty() || item.commentTopThreeList.isNullOrEmpty()) {
                containerView.vDynamicPopular.visibility = View.GONE
            } else {
                containerView.vDynamicPopular.visibility = View.VISIBLE
            }
            //评论
            if(item.commentTopThreeList.isNullOrEmpty()) {
                containerView.conDynamicPopularCommentOne.visibility = View.GONE
                containerView.imgDynamicPopularCommentOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentNameOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentContentOne.visibility = View.GONE
                containerView.conDynamicPopularCommentTwo.visibility = View.GONE
                containerView.imgDynamicPopularCommentTwo.visibility = View.GONE
                containerView.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                containerView.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                containerView.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                containerView.conDynamicPopularCommentThree.visibility = View.GONE
                containerView.imgDynamicPopularCommentThree.visibility = View.GONE
                containerView.txtDynamicPopularCommentNameThree.visibility = View.GONE
                containerView.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                containerView.txtDynamicPopularCommentContentThree.visibility = View.GONE
                containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE

            } else {
                // Each row's tag is assigned before its visibility, even when null, so the click
                // listeners in init never act on a comment from a previously bound item.
                val commentOne = item.commentTopThreeList?.firstOrNull()
                containerView.conDynamicPopularCommentOne.tag = commentOne
                if(commentOne == null) {
                    containerView.conDynamicPopularCommentOne.visibility = View.GONE
                    containerView.imgDynamicPopularCommentOne.visibility = View.GONE
                    containerView.txtDynamicPopularCommentNameOne.visibility = View.GONE
                    containerView.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                    containerView.txtDynamicPopularCommentContentOne.visibility = View.GONE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                } else {
                    // The long-click listener is attached only when a comment exists, which keeps
                    // the hard cast in onLongClickListener valid.
                    containerView.conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)
                    containerView.conDynamicPopularCommentOne.visibility = View.VISIBLE
                    containerView.imgDynamicPopularCommentOne.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentContentOne.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE

                    containerView.imgDynamicPopularCommentOne.load(ImageCached.thumbnail(commentOne.profilePicture, 31.dpToPx()), transformation = Injections.transformCropCircle)
                    containerView.txtDynamicPopularCommentNameOne.text = commentOne.commentMemberNickName
                    if(TextUtils.isEmpty(commentOne.toCommentMemberNickName)) {
                        containerView.txtDynamicPopularCommentContentOne.text = commentOne.commentContent
                    } else {
                        // A reply renders as "回复", then a space and the target nickname in the
                        // darker colour, then a space and the content in grey. For example, target
                        // "A" and content "hi" give "回复 A hi".
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" ${commentOne.toCommentMemberNickName}", ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" ${commentOne.commentContent}", ForegroundColorSpan(getColor("#7B7B7B")))
                        containerView.txtDynamicPopularCommentContentOne.text = spanny
                    }
                    containerView.txtDynamicPopularCommentTimeOne.text = TimeUtils.testPassedTime(System.currentTimeMillis(), commentOne.createTime)
                }
                // The size check comes before the !! index, so a list of one comment yields null
                // instead of an index error. The list is non-null here because this branch is
                // entered only after isNullOrEmpty returned false.
                val commentTwo = if((item.commentTopThreeList?.size ?: 0) > 1) item.commentTopThreeList!![1] else null
                containerView.conDynamicPopularCommentTwo.tag = commentTwo
                if(commentTwo == null) {
                    containerView.conDynamicPopularCommentTwo.visibility = View.GONE
                    containerView.imgDynamicPopularCommentTwo.visibility = View.GONE
                    containerView.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                    containerView.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                    containerView.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                } else {
                    containerView.conDynamicPopularCommentTwo.setOnLongClickListener(onLongClickListener)
                    containerView.conDynamicPopularCommentTwo.visibility = View.VISIBLE
                    containerView.imgDynamicPopularCommentTwo.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentNameTwo.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentTimeTwo.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentContentTwo.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE

                    containerView.imgDynamicPopularCommentTwo.load(ImageCached.thumbnail(commentTwo.profilePicture, 31.dpToPx()), transformation = Injections.transformCropCircle)
                    containerView.txtDynamicPopularCommentNameTwo.text = commentTwo.commentMemberNickName
                    if(TextUtils.isEmpty(commentTwo.toCommentMemberNickName)) {
                        containerView.txtDynamicPopularCommentContentTwo.text = commentTwo.commentContent
                    } else {
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" ${commentTwo.toCommentMemberNickName}", ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" ${commentTwo.commentContent}", ForegroundColorSpan(getColor("#7B7B7B")))
                        containerView.txtDynamicPopularCommentContentTwo.text = spanny
                    }
                    containerView.txtDynamicPopularCommentTimeTwo.text = TimeUtils.testPassedTime(System.currentTimeMillis(), commentTwo.createTime)
                }
                // The third comment needs a size above 2. Any entries past index 2 are ignored,
                // and the full count appears only through dynamicCommentNum below.
                val commentThree = if((item.commentTopThreeList?.size ?: 0) > 2) item.commentTopThreeList!![2] else null
                containerView.conDynamicPopularCommentThree.tag = commentThree
                if(commentThree == null) {
                    containerView.conDynamicPopularCommentThree.visibility = View.GONE
                    containerView.imgDynamicPopularCommentThree.visibility = View.GONE
                    containerView.txtDynamicPopularCommentNameThree.visibility = View.GONE
                    containerView.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                    containerView.txtDynamicPopularCommentContentThree.visibility = View.GONE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                } else {
                    containerView.conDynamicPopularCommentThree.setOnLongClickListener(onLongClickListener)
                    containerView.conDynamicPopularCommentThree.visibility = View.VISIBLE
                    containerView.imgDynamicPopularCommentThree.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentNameThree.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentTimeThree.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentContentThree.visibility = View.VISIBLE
                    containerView.txtDynamicPopularCommentMoreNum.visibility = View.VISIBLE

                    containerView.imgDynamicPopularCommentThree.load(ImageCached.thumbnail(commentThree.profilePicture, 31.dpToPx()), transformation = Injections.transformCropCircle)
                    containerView.txtDynamicPopularCommentNameThree.text = commentThree.commentMemberNickName
                    if(TextUtils.isEmpty(commentThree.toCommentMemberNickName)) {
                        containerView.txtDynamicPopularCommentContentThree.text = commentThree.commentContent
                    } else {
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" ${commentThree.toCommentMemberNickName}", ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" ${commentThree.commentContent}", ForegroundColorSpan(getColor("#7B7B7B")))
                        containerView.txtDynamicPopularCommentContentThree.text = spanny
                    }
                    containerView.txtDynamicPopularCommentTimeThree.text = TimeUtils.testPassedTime(System.currentTimeMillis(), commentThree.createTime)
                }
                // The text is set even when the link is hidden and uses the item's total
                // dynamicCommentNum, not the list size. For example, 12 gives "查看12条评论 >".
                containerView.txtDynamicPopularCommentMoreNum.text = "查看${item.dynamicCommentNum}条评论 >"
            }
        }
    }

    /**
     * 加载动态图片
     */
    private fun initDynamicImgvs(item: DynamicItemBean) {

        // An empty or null image list hides the grid and returns before the adapter or data are
        // touched, so the grid keeps its previous contents while hidden.
        if (item.dynamicImgList.isNullOrEmpty()) {
            containerView.photos_content_view.visibility = View.GONE
            return
        }

        // The same adapter instance is set on every bind, and setImageData below supplies the new
        // URLs.
        containerView.photos_content_view.setAdapter(imgAdapter)
        // Only a single image passes explicit dimensions from its bean, with 0 used for a missing
        // width or height. Lists of two or more images skip this call.
        if (item.dynamicImgList?.size == 1) {
            containerView.photos_content_view.setSingleImgSize(item.dynamicImgList?.firstOrNull()?.width ?: 0, item.dynamicImgList?.firstOrNull()?.height ?: 0)
        }

        // Each image is reduced to its URL string; a null imgUrl becomes the text "null" through
        // Kotlin's nullable toString.
        containerView.photos_content_view.setImageData(item.dynamicImgList.orEmpty().map { it.imgUrl.toString() }.toMutableList())
    }

    // Initialized during construction, so it exists before any bind reaches initDynamicImgvs even
    // though it is declared further down.
    private val imgAdapter = DynaFollowFunctionSquareVHImgAdapterClosure()


    /**
     * 播放视频
     */
    fun playVideoUrl(url: String) {
        // The cover and play icon are hidden before playback starts so the video surface is not
        // covered.
        containerView.imgDynamicPopularThumb.visibility = View.GONE
        containerView.imgDynamicPopularPlay.visibility = View.GONE
        containerView.localVideoView.playRemoteUrl(url)
    }

    /**
     * 暂停、停止播放视频
     */
    fun pauseVideo() {
        // This reverses playVideoUrl: the cover and play icon come back, and the player is only
        // paused, not released.
        containerView.imgDynamicPopularThumb.visibility = View.VISIBLE
        containerView.imgDynamicPopularPlay.visibility = View.VISIBLE
        containerView.localVideoView.videoPause()
    }

    /**
     * 释放localvideo
     */
    fun release() {
        // Releases the player inside localVideoView. Only this method calls release; pauseVideo
        // does not.
        containerView.localVideoView.release()
    }

    /**
     * 加载视频封面
     */
    private fun loadVideoThumb(videoUrl: String?) {
        // A placeholder shows while the cover loads, and a flat #cccccc colour drawable is shown
        // if the load fails.
        val options = RequestOptions().error(ColorDrawable(getColor("#cccccc"))).placeholder(R.mipmap.img_default_head)
        // Glide is handed the video URL itself as the model and is bound to the thumbnail view, so
        // the request follows that view's lifecycle.
        val requestBuilder = Glide.with(containerView.imgDynamicPopularThumb)
            .load(videoUrl)
            .apply(options)
        requestBuilder.into(containerView.imgDynamicPopularThumb)
    }

}
