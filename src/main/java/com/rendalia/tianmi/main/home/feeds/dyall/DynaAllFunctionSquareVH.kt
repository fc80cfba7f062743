/*
 * Binds one feed entry to a list row and turns each tap in the row into a call to the single
 * `callback`, passing a string key and a payload. `bind` fills the author header, the text, the
 * image grid or video preview, and the praise and comment block, and it stores the entry in
 * `itemView.tag` and each shown comment in its slot's tag. The click listeners set in `init` and
 * the long-click and praise listeners read those tags back when the user taps, so they see the
 * data from the most recent `bind`. `playVideoUrl`, `pauseVideo` and `release` drive the embedded
 * video view from outside.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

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
import kotlinx.android.synthetic.main.item_dynamic_popular.*
import kotlinx.android.synthetic.main.item_dynamic_popular.view.*

/**
 * 动态广场
 */
class DynaAllFunctionSquareVH(
    override val containerView: View,
    private val callback: (String, Any?)-> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Listeners are attached once per holder, not per bind, because they read the current data
    // from tags when the tap happens. Row-level actions pass `itemView` so the receiver can read
    // the entry from its tag.
    init {
        // 条目点击事件
        itemView.setOnClickCallback {
            callback("item_square_click", itemView)
        }
        // 显示更多
        containerView.imgDynamicPopularMore.setOnClickCallback {
            callback("item_more_click", itemView)
        }
        // 头像点击事件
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
        // A comment slot's tag is null when the entry has no comment for that slot, so a tap there
        // sends nothing.
        containerView.conDynamicPopularCommentOne.setOnClickCallback {
            val comment = (conDynamicPopularCommentOne.tag as? DynamicComment)
            if (comment != null) {
                callback("item_comment_reply_click", comment)
            }
        }
        containerView.conDynamicPopularCommentTwo.setOnClickCallback {
            val comment = (conDynamicPopularCommentTwo.tag as? DynamicComment)
            if (comment != null) {
                callback("item_comment_reply_click", comment)
            }
        }
        containerView.conDynamicPopularCommentThree.setOnClickCallback {
            val comment = (conDynamicPopularCommentThree.tag as? DynamicComment)
            if (comment != null) {
                callback("item_comment_reply_click", comment)
            }
        }
    }

    // Sends the tapped avatar's `memberId`, looked up by position in the `praiseMemberInfos` of
    // the entry currently stored in `itemView.tag`. A missing list or member gives a null payload.
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        override fun onClick(position: Int) {
            val bean = itemView.tag as DynamicItemBean
            callback("item_praise_click", bean.praiseMemberInfos?.get(position)?.memberId)
        }
    }

    // One adapter instance per holder, handed to the image grid again on every bind that has
    // images.
    private val imgAdapter = DynaAllFunctionSquareVHImgAdapterClosure()

    // An empty or null image list hides the grid, which overrides the VISIBLE that `bind` sets
    // just before this call. Only a single image gets explicit dimensions, with 0 when width or
    // height is missing. Two or more images skip that step and go straight to the URL list.
    private fun initDynamicImgvs(item: DynamicItemBean) {
        if (item.dynamicImgList.isNullOrEmpty()) {
            photos_content_view.visibility = View.GONE
        } else {
            photos_content_view.setAdapter(imgAdapter)
            if (item.dynamicImgList?.size == 1) {
                photos_content_view.setSingleImgSize(item.dynamicImgList?.firstOrNull()?.width ?: 0,
                                                     item.dynamicImgList?.firstOrNull()?.height ?: 0)
            }
            photos_content_view.setImageData(item.dynamicImgList.orEmpty().map { it.imgUrl.toString() }
                                                 .toMutableList())
        }
    }

    // Every view whose state depends on the entry is set on both branches so that a recycled row
    // does not keep values from its previous entry. The one exception is the early return when
    // there are neither praises nor comments, which leaves the comment slots as they were but
    // hides their whole container.
    fun bind(item: DynamicItemBean) {
        itemView.tag = item
        // The avatar thumbnail is requested at 43 dp and cropped into a circle.
        containerView.imgDynamicPopularHead.load(ImageCached.thumbnail(item.profilePicture, 43.dpToPx()),
                                                 transformation = Injections.transformCropCircle)
        containerView.txtDynamicPopularNickname.text = item.nickName
        // An age of 0 hides the badge. A `gender` of 1 selects the boy background, and any other
        // value selects the girl background.
        containerView.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
        containerView.txtDynamicPopularSex.setBackgroundResource(if (item.gender == 1) R.mipmap.img_home_item_boy else
            R.mipmap.img_home_item_girl)
        containerView.txtDynamicPopularSex.text = item.age.toString()

        if (TextUtils.isEmpty(item.dynamicContent)) {
            containerView.txtDynamicPopularContent.visibility = View.GONE
        } else {
            containerView.txtDynamicPopularContent.visibility = View.VISIBLE
            containerView.txtDynamicPopularContent.text = item.dynamicContent
        }

        // Without a position the line shows only the elapsed time since `createTime`. With
        // position "X" it reads "X." followed by that elapsed-time text.
        if (TextUtils.isEmpty(item.position)) {
            containerView.txtDynamicPopularAddressAndTime.text =
                TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            containerView.txtDynamicPopularAddressAndTime.text =
                item.position + "." + TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)
        }

        // The like icon goes in the left compound drawable slot: liked when `isPraise` is 1,
        // unliked for any other value.
        containerView.imgDynamicPopularLike.setCompoundDrawablesWithIntrinsicBounds(if (item.isPraise == 1) R.mipmap
                                                                 .img_dynamic_liked else R.mipmap.img_dynamic_unlike, 0, 0, 0)

        // `dynamicType` 2 hides the whole media area. Type 0 shows the image grid. Any other
        // value, for example 1, shows the video thumbnail, play icon and video view.
        if (item.dynamicType == 2) {
            containerView.conDynamicPopularPlay.visibility = View.GONE
        } else {
            conDynamicPopularPlay.visibility = View.VISIBLE
            if (item.dynamicType == 0) {
                photos_content_view.visibility = View.VISIBLE
                localVideoView.visibility = View.GONE
                imgDynamicPopularThumb.visibility = View.GONE
                imgDynamicPopularPlay.visibility = View.GONE
                initDynamicImgvs(item)
            } else {
                photos_content_view.visibility = View.GONE
                localVideoView.visibility = View.VISIBLE
                imgDynamicPopularThumb.visibility = View.VISIBLE
                imgDynamicPopularPlay.visibility = View.VISIBLE
                loadVideoThumb(item.videoUrl)
                // The video view is clipped to the outline that this provider produces for 4f.
                localVideoView.outlineProvider = TextureVideoViewOutlineProvider(4f)
                localVideoView.clipToOutline = true
            }
        }

        // If there are neither praises nor comments, the whole praise and comment block is hidden
        // and binding stops here.
        if (item.praiseMemberInfos.isNullOrEmpty() && item.commentTopThreeList.isNullOrEmpty()) {
            containerView.conDynamicPopularComment.visibility = View.GONE
            return
        }

        containerView.conDynamicPopularComment.visibility = View.VISIBLE
        if (item.praiseMemberInfos.isNullOrEmpty()) {
            praiseListView.visibility = View.GONE
        } else {
            praiseListView.visibility = View.VISIBLE
            praiseListView.setDatas(item.praiseMemberInfos, item.dynamicPraiseNum)
            praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
        }

        // The divider appears only when both praises and comments are present. For example, 3
        // praises and 0 comments gives no divider.
        if (item.praiseMemberInfos.isNullOrEmpty() || item.commentTopThreeList.isNullOrEmpty()) {
            containerView.vDynamicPopular.visibility = View.GONE
        } else {
            containerView.vDynamicPopular.visibility = View.VISIBLE
        }

        // With no comments, all three slots and the "more" link are hidden.
        if (item.commentTopThreeList.isNullOrEmpty()) {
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
            // Each slot's tag is set even when it is null, so taps and long presses never act on a
            // comment left over from an earlier entry.
            val commentOne = item.commentTopThreeList?.firstOrNull()
            containerView.conDynamicPopularCommentOne.tag = commentOne
            if (commentOne == null) {
                containerView.conDynamicPopularCommentOne.visibility = View.GONE
                containerView.imgDynamicPopularCommentOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentNameOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentContentOne.visibility = View.GONE
                containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE
            } else {
                // The long-press listener is attached only to slots that hold a comment, so its
                // cast of the tag always finds one.
                containerView.conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)
                containerView.conDynamicPopularCommentOne.visibility = View.VISIBLE
                containerView.imgDynamicPopularCommentOne.visibility = View.VISIBLE
                containerView.txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                containerView.txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                containerView.txtDynamicPopularCommentContentOne.visibility = View.VISIBLE
                // The "more" link is turned off here and in slot two. Only slot three can turn it
                // back on, and slot three runs last, so its decision is the one that stays.
                containerView.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                containerView.imgDynamicPopularCommentOne.load(ImageCached.thumbnail(commentOne.profilePicture,
                                                                                     31.dpToPx()),
                                                               transformation = Injections.transformCropCircle)
                containerView.txtDynamicPopularCommentNameOne.text = commentOne.commentMemberNickName
                // A comment that replies to someone is shown as three colored pieces: the reply
                // label and the message in gray, and the target's nickname in a darker color.
                // Otherwise only the plain message is shown.
                if (!TextUtils.isEmpty(commentOne.toCommentMemberNickName)) {
                    val spanny = Spanny()
                    spanny.append("回复", ForegroundColorSpan("#7B7B7B".getColor()))
                    spanny.append(" ${commentOne.toCommentMemberNickName}", ForegroundColorSpan("#323333".getColor()))
                    spanny.append(" ${commentOne.commentContent}", ForegroundColorSpan("#7B7B7B".getColor()))
                    containerView.txtDynamicPopularCommentContentOne.text = spanny
                } else {
                    containerView.txtDynamicPopularCommentContentOne.text = commentOne.commentContent
                }
                containerView.txtDynamicPopularCommentTimeOne.text =
                    TimeUtils.testPassedTime(System.currentTimeMillis(), commentOne.createTime)
            }

            // The size check makes sure index 1 exists. For example, a list of one comment leaves
            // `commentTwo` null and hides slot two.
            val commentTwo = if ((item.commentTopThreeList?.size ?: 0) > 1) item.commentTopThreeList!![1] else null
            containerView.conDynamicPopularCommentTwo.tag = commentTwo
            if (commentTwo == null) {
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
                containerView.imgDynamicPopularCommentTwo.load(ImageCached.thumbnail(commentTwo.profilePicture,
                                                                                     31.dpToPx()),
                                                               transformation = Injections.transformCropCircle)
                containerView.txtDynamicPopularCommentNameTwo.text = commentTwo.commentMemberNickName
                if (!TextUtils.isEmpty(commentTwo.toCommentMemberNickName)) {
                    val spanny = Spanny()
                    spanny.append("回复", ForegroundColorSpan("#7B7B7B".getColor()))
                    spanny.append(" ${commentTwo.toCommentMemberNickName}", ForegroundColorSpan("#323333".getColor()))
                    spanny.append(" ${commentTwo.commentContent}", ForegroundColorSpan("#7B7B7B".getColor()))
                    containerView.txtDynamicPopularCommentContentTwo.text = spanny
                } else {
                    containerView.txtDynamicPopularCommentContentTwo.text = commentTwo.commentContent
                }
                containerView.txtDynamicPopularCommentTimeTwo.text =
                    TimeUtils.testPassedTime(System.currentTimeMillis(), commentTwo.createTime)
            }

            // With two comments, `commentThree` is null, so the slot and the "more" link are both
            // hidden. With three or more, both are shown.
            val commentThree =
                if ((item.commentTopThreeList?.size ?: 0) > 2) item.commentTopThreeList!![2] else null
            containerView.conDynamicPopularCommentThree.tag = commentThree
            if (commentThree == null) {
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
                containerView.imgDynamicPopularCommentThree.load(ImageCached.thumbnail(commentThree.profilePicture,
                                                                                       31.dpToPx()),
                                                                 transformation = Injections.transformCropCircle)
                containerView.txtDynamicPopularCommentNameThree.text = commentThree.commentMemberNickName
                if (!TextUtils.isEmpty(commentThree.toCommentMemberNickName)) {
                    val spanny = Spanny()
                    spanny.append("回复", ForegroundColorSpan("#7B7B7B".getColor()))
                    spanny.append(" ${commentThree.toCommentMemberNickName}", ForegroundColorSpan("#323333".getColor()))
                    spanny.append(" ${commentThree.commentContent}", ForegroundColorSpan("#7B7B7B".getColor()))
                    containerView.txtDynamicPopularCommentContentThree.text = spanny
                } else {
                    containerView.txtDynamicPopularCommentContentThree.text = commentThree.commentContent
                }
                containerView.txtDynamicPopularCommentTimeThree.text =
                    TimeUtils.testPassedTime(System.currentTimeMillis(), commentThree.createTime)
            }
            // The link text uses the total `dynamicCommentNum`, not the count of comments shown.
            // The text is set even when the link is hidden.
            containerView.txtDynamicPopularCommentMoreNum.text = "查看${item.dynamicCommentNum}条评论 >"
        }
    }

    // Hides the thumbnail and play icon so the playing video view shows through, then starts
    // streaming `url`.
    fun playVideoUrl(url: String) {
        containerView.imgDynamicPopularThumb.visibility = View.GONE
        containerView.imgDynamicPopularPlay.visibility = View.GONE
        containerView.localVideoView.playRemoteUrl(url)
    }

    // Shows the thumbnail and play icon again over the paused video.
    fun pauseVideo() {
        containerView.imgDynamicPopularThumb.visibility = View.VISIBLE
        containerView.imgDynamicPopularPlay.visibility = View.VISIBLE
        containerView.localVideoView.videoPause()
    }

    // Hands the video view's playback resources back. The row can play again only through a later
    // `playVideoUrl`.
    fun release() {
        containerView.localVideoView.release()
    }

    // Asks Glide to decode a still image from the video URL into the thumbnail view, showing the
    // default head image while it loads. `Glide.with(view)` ties the request to that view's
    // lifecycle.
    private fun loadVideoThumb(videoUrl: String?) {
        Glide.with(containerView.imgDynamicPopularThumb)
            .load(videoUrl)
            .apply(RequestOptions()
                       .error("#ccc".getColor())
                       .placeholder(R.mipmap.img_default_head))
            .into(containerView.imgDynamicPopularThumb)
    }

    // This is a property initializer that runs during construction, so it exists before any `bind`
    // call attaches it. It sends a delete request with the long-pressed slot's comment. Returning
    // true in every branch consumes the long press.
    private val onLongClickListener = View.OnLongClickListener { v ->
        when (v?.id) {
            R.id.conDynamicPopularCommentOne -> {
                callback("item_comment_delete_onlongclick", containerView.conDynamicPopularCommentOne.tag as
                    DynamicComment)
                true
            }
            R.id.conDynamicPopularCommentTwo -> {
                callback("item_comment_delete_onlongclick", containerView.conDynamicPopularCommentTwo.tag as
                    DynamicComment)
                true
            }
            R.id.conDynamicPopularCommentThree -> {
                callback("item_comment_delete_onlongclick", containerView.conDynamicPopularCommentThree.tag as
                    DynamicComment)
                true
            }
            else -> true
        }
    }
}
