/*
 * Binds one feed post into a list row and turns each tap on that row into a string-keyed event
 * sent through the constructor callback, with the row view, a comment object or a member id as
 * payload. bind must run before any tap or video call, because it stores the post in itemView.tag
 * and each shown comment in its row's tag, and the click handlers and the try*Video methods read
 * those tags back. Within bind, the post type decides whether the image grid or the video frame is
 * shown and sized, and the praise list and top-three comment rows are filled from the post's
 * lists. The list owner drives playback through tryPlayVideoUrl, tryPauseVideo and tryStartVideo,
 * which only act on type 1 posts.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.ItemDynamicPopularBinding
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.TimeUtils.testPassedTime
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.pub.PhotoViewerActivity
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min

/**
 * 动态广场
 */
class DynaAllFunctionSquareVH(
        parent: ViewGroup, private val callback: (String, Any?) -> Unit, internal val binding: ItemDynamicPopularBinding =
                ItemDynamicPopularBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder, not per bind, so each one reads the current post or
     * comment from a view tag at tap time instead of capturing a bound value.
     */
    init {
        // Row-level events pass itemView itself, so the receiver must read the post back from its
        // tag; the event keys are matched as exact strings, including their mixed upper and lower
        // case.
        itemView.setOnClickCallback {
            callback.invoke("item_square_click", itemView)
        }
        binding.imgDynamicPopularMore.setOnClickCallback {
            callback.invoke("item_more_click", itemView)
        }
        binding.imgDynamicPopularHead.setOnClickCallback {
            callback.invoke("item_info_click", itemView)
        }
        binding.imgDynamicPopularComment.setOnClickCallback {
            callback.invoke("item_comment_click", itemView)
        }
        binding.imgDynamicPopularLike.setOnClickCallback {
            callback.invoke("item_like_click", itemView)
        }
        binding.localVideoView.setOnClickCallback {
            callback.invoke("item_video_play_click", itemView)
        }
        // The safe cast turns a tap into a no-op when the row's tag is null, which bind sets when
        // the post has no comment for this slot.
        binding.conDynamicPopularCommentOne.setOnClickCallback {
            (binding.conDynamicPopularCommentOne.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
        // The avatar payload is only the commenter's memberId; the hard cast assumes bind has
        // already put a DynamicItemBean into itemView.tag.
        binding.imgDynamicPopularCommentOne.setOnClickCallback {
            (itemView.tag as DynamicItemBean).let {
                callback.invoke("ITEM_COMMENT_HEAD_CLICK", it.commentTopThreeList?.firstOrNull()?.memberId)
            }
        }
        binding.conDynamicPopularCommentTwo.setOnClickCallback {
            (binding.conDynamicPopularCommentTwo.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
        // Index 1 is read directly; this avatar is only visible when bind found a second comment,
        // so a tap implies the list has at least two entries.
        binding.imgDynamicPopularCommentTwo.setOnClickCallback {
            (itemView.tag as DynamicItemBean).let {
                callback.invoke("ITEM_COMMENT_HEAD_CLICK", it.commentTopThreeList?.get(1)?.memberId)
            }
        }
        binding.conDynamicPopularCommentThree.setOnClickCallback {
            (binding.conDynamicPopularCommentThree.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
        binding.imgDynamicPopularCommentThree.setOnClickCallback {
            (itemView.tag as DynamicItemBean).let {
                callback.invoke("ITEM_COMMENT_HEAD_CLICK", it.commentTopThreeList?.get(2)?.memberId)
            }
        }
        // Unlike the row events, this passes the post object itself rather than itemView.
        binding.chatUpButton.setOnClickCallback {
            (itemView.tag as DynamicItemBean).let {
                callback.invoke("CHAT_UP_CLICK", it)
            }
        }
    }

    // 长按删除评论
    private val onLongClickListener = View.OnLongClickListener {
        // Shared by all three comment rows; the view id picks which row's tag to send, so the
        // listener is only attached in bind when that row's comment is non-null.
        when (it?.id) {
            R.id.conDynamicPopularCommentOne -> {
                val firstCommentBean = binding.conDynamicPopularCommentOne.tag as DynamicComment
                callback.invoke("item_comment_delete_onlongclick", firstCommentBean)
            }
            R.id.conDynamicPopularCommentTwo -> {
                val secondCommentBean = binding.conDynamicPopularCommentTwo.tag as DynamicComment
                callback.invoke("item_comment_delete_onlongclick", secondCommentBean)
            }
            R.id.conDynamicPopularCommentThree -> {
                val thirdCommentBean = binding.conDynamicPopularCommentThree.tag as DynamicComment
                callback.invoke("item_comment_delete_onlongclick", thirdCommentBean)
            }
        }
        // Returning true consumes the long press, so the row's normal click does not also fire
        // afterward.
        return@OnLongClickListener true
    }



    /* 动态图片Adapter */
    private val imgAdapter = object : PhotosContentViewAdapter<Any>() {
        // Image grid adapter: each cell asks ImageCached for a thumbnail sized to the cell's
        // current pixel width and height at quality 75, with the chat placeholder shown while
        // loading and on error.
        override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Corner radius is 5dp converted to pixels; the second argument 0 is passed as the
            // margin.
            val transformRounded5 = RoundedCornersTransformation(dpToPx(5), 0)
            imageView.load(
                    OSSImageUtil.thumbnail(data.toString(), width = imageView.width, height = imageView.height, quality = 75),
                    R.drawable.chat_image_message_placeholder,
                    R.drawable.chat_image_message_placeholder, transformRounded5
            )
        }

        // Builds the full photo list for the viewer so it can page through every image of the
        // post, starting at the tapped index.
        override fun onItemImageClick(
                context: Context,
                imageView: ImageView,
                index: Int,
                list: MutableList<Any>
        ) {
            // The transition name embeds the ImageView's toString, so it differs per view instance
            // and the shared-element animation targets only the tapped cell.
            imageView.transitionName = "transition$imageView"
            // Each Photo pairs a thumbnail URL (same size and quality as the grid cell, empty
            // string when null) with the original URL, so the viewer can show the cached small
            // image first.
            val photos = arrayListOf<PhotoViewerActivity.Photo>()
            list.forEach {
                photos.add(PhotoViewerActivity.Photo(
                        OSSImageUtil.thumbnail(it.toString(), width = imageView.width, height = imageView.height, quality = 75).orEmpty(),
                        it.toString()
                ))
            }
            // The context is hard-cast to IndexActivity, so this holder may only be hosted inside
            // that activity or a tap throws ClassCastException.
            PhotoViewerActivity.to(
                    context as IndexActivity,
                    imageView,
                    photos,
                    index,
                    DynaAllFunctionSquareVHImgAdapterOnItemImageClickClosure1x1(this@DynaAllFunctionSquareVH, imageView)
            )
        }
    }

    // 初始化动态图片数据
    private fun initDynamicImgvs(data: DynamicItemBean, width: Int, height: Int) {
        // 显示图册-------------------------start
        binding.photosContentView.setAdapter(imgAdapter)
        // Only a single image gets an explicit size; with two or more images the grid lays itself
        // out from its own width.
        if (data.dynamicImgList.orEmpty().size == 1) {
            binding.photosContentView.setSingleImgSize(width, height)
        }
        // Every image entry becomes a URL string through toString, so a null imgUrl becomes the
        // literal text "null" rather than being dropped.
        binding.photosContentView.setImageData(
                data.dynamicImgList.orEmpty().map {
                     it.imgUrl.toString()
                }.toMutableList()
        )
        // ----------------------------------end
    }

    /* ================================================绑定================================================ */
    private var drawableSex: Drawable? = null

    /**
     * Fills the whole row from one post; every visibility is set in both branches because recycled
     * rows keep the previous post's state.
     */
    @SuppressLint("SetTextI18n")
    fun bind(data: DynamicItemBean) {

        // Stored first so the click handlers, praise listener and video methods can read the post
        // back later.
        itemView.tag = data
        // The avatar thumbnail is requested at 43dp, matching the avatar width used in the
        // nickname width sum below.
        binding.imgDynamicPopularHead.load(OSSImageUtil.thumbnail(data.profilePicture, dpToPx(43)), transformation = transformCropCircle)
        binding.pendImageView.load(data.headframeUrl)
        // The real-person badge is shown only for realPersonStatus exactly 1; any other value
        // hides it.
        binding.txtDynamicReal.isVisible = data.realPersonStatus == 1
        setSex(data)
        setChatUpIcon(data)

        // 昵称适配
        val hasVip = data.vipFlag == 1
        binding.vipFlag.isVisible = hasVip
        // Space left for the nickname is the screen width minus 128dp of fixed items, or 152dp
        // when the VIP badge is shown; on a 1080px screen at density 3 that is 1080 - 384 = 696px,
        // or 624px with VIP.
        val maxNicknameDisplayWidth = screenWidth - dpToPx(16 + 43 + 12 + 33 + 24 + (if (hasVip) 24 else 0))
        // NickNameUtil.calc gets the text view's Paint, so the fitted name is measured with the
        // real font size.
        val fixedNickname = NickNameUtil.calc(maxNicknameDisplayWidth, data.nickName, binding.txtDynamicPopularNickname.paint)
        binding.txtDynamicPopularNickname.text = fixedNickname
        // VIP members get a distinct name color; everyone else gets the default dark color.
        binding.txtDynamicPopularNickname.setTextColor(
            getColor(
                if (hasVip) "#FE1531" else "#ff323333"
            ))

        // 动态内容
        if (TextUtils.isEmpty(data.dynamicContent)) {
            // GONE rather than INVISIBLE so an empty post body takes no vertical space.
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = data.dynamicContent
        }
        // 位置和发布时间
        if (TextUtils.isEmpty(data.position)) {
            // With no position only the elapsed time is shown; otherwise the position and time are
            // joined with a dot, e.g. position "X" gives "X.<elapsed time>".
            binding.txtDynamicPopularAddressAndTime.text =
                testPassedTime(System.currentTimeMillis(), data.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text =
                data.position + "." + testPassedTime(System.currentTimeMillis(), data.createTime)
        }
        // 点赞数
        setZan(data)

        // 动态类型：0 图片，1 视频，2 文字
        if (data.dynamicType == 2) {
            // Type 2 is text only, so every media view, including the container, is hidden.
            binding.conDynamicPopularPlay.visibility = View.GONE
            binding.photosContentView.visibility = View.GONE
            binding.imgDynamicPopularThumb.visibility = View.GONE
            binding.imgDynamicPopularPlay.visibility = View.GONE
            binding.localVideoView.visibility = View.GONE
            binding.localVideoViewWai.visibility = View.GONE
        } else if (data.dynamicType == 0) {
            // 布局显示和隐藏
            binding.conDynamicPopularPlay.visibility = View.VISIBLE
            // Image posts show the grid and hide every video view; sizing and loading happen in
            // cacluImgWidth.
            binding.photosContentView.visibility = View.VISIBLE
            binding.localVideoView.visibility = View.GONE
            binding.localVideoViewWai.visibility = View.GONE
            binding.imgDynamicPopularThumb.visibility = View.GONE
            binding.imgDynamicPopularPlay.visibility = View.GONE
            // Must run after the container is made visible, since it sets the container and grid
            // sizes and then hands the images to the grid.
            cacluImgWidth(data)
        } else { // 视频，第一张图片的地址即视频地址
            // 布局显示和隐藏
            binding.conDynamicPopularPlay.visibility = View.VISIBLE
            // Any type other than 0 or 2 takes this branch and is laid out as a video.
            binding.photosContentView.visibility = View.GONE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            binding.imgDynamicPopularThumb.visibility = View.VISIBLE
            binding.imgDynamicPopularPlay.visibility = View.VISIBLE

            // The first media entry carries the video's pixel size and URL; a missing entry passes
            // 0 for both sizes and a null URL.
            cacluVideoWidth(data.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0, data.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0, data.dynamicImgList.orEmpty().firstOrNull()?.imgUrl, data.videoCoverPicture)
        }

        // 显示点赞评论详情
        if (data.praiseMemberInfos.isNullOrEmpty() && data.commentTopThreeList.isNullOrEmpty()) {
            // The whole praise-and-comment block is hidden only when both lists are null or empty.
            binding.conDynamicPopularComment.visibility = View.GONE
        } else {
            binding.conDynamicPopularComment.visibility = View.VISIBLE

            // 点赞详情
            if (data.praiseMemberInfos.isNullOrEmpty()) {
                // An empty praise list hides the praise strip even when comments exist.
                binding.praiseListView.visibility = View.GONE
            } else {
                binding.praiseListView.visibility = View.VISIBLE
                // The praise total is passed separately from the list, so the strip can show a
                // count larger than the members listed.
                binding.praiseListView.setDatas(data.praiseMemberInfos, data.dynamicPraiseNum)
                binding.praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            }

            // The divider between praises and comments appears only when both sections have
            // content.
            if (!data.praiseMemberInfos.isNullOrEmpty() && !data.commentTopThreeList.isNullOrEmpty()) {
                binding.vDynamicPopular.visibility = View.VISIBLE
            } else {
                binding.vDynamicPopular.visibility = View.GONE
            }

            // Reached when praises exist but comments do not, so all three comment rows and the
            // "more" link are hidden.
            if (data.commentTopThreeList.isNullOrEmpty()) {
                // 第一条
                binding.conDynamicPopularCommentOne.visibility = View.GONE
                binding.imgDynamicPopularCommentOne.visibility = View.GONE
                binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                binding.txtDynamicPopularCommentContentOne.visibility = View.GONE

                // 第2条
                binding.conDynamicPopularCommentTwo.visibility = View.GONE
                binding.imgDynamicPopularCommentTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentContentTwo.visibility = View.GONE

                // 第3条
                binding.conDynamicPopularCommentThree.visibility = View.GONE
                binding.imgDynamicPopularCommentThree.visibility = View.GONE
                binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                binding.txtDynamicPopularCommentContentThree.visibility = View.GONE

                // 查看更多评论
                binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE
            } else {
                // 第一条评论信息
                val firstCommentBean: DynamicComment? =
                        data.commentTopThreeList?.firstOrNull()
                // The tag is set even when null, which is how the click handler in init knows this
                // slot is empty.
                binding.conDynamicPopularCommentOne.tag = firstCommentBean
                // An empty slot hides all of its views so a recycled row shows no stale comment.
                if (firstCommentBean == null) {
                    binding.conDynamicPopularCommentOne.visibility = View.GONE
                    binding.imgDynamicPopularCommentOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentOne.visibility = View.GONE
                } else {
                    // Attached again on every bind; the same listener instance is reused, so
                    // repeated binds do not add extra behavior.
                    binding.conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)
                    binding.conDynamicPopularCommentOne.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentOne.visibility = View.VISIBLE

                    // 设置信息
                    binding.imgDynamicPopularCommentOne.load(
                        OSSImageUtil.thumbnail(
                            firstCommentBean.profilePicture,
                            dpToPx(31)
                        ), transformation = transformCropCircle
                    )
                    binding.pendImageView2.load(firstCommentBean.headframeUrl)
                    binding.txtDynamicPopularCommentNameOne.text = firstCommentBean.commentMemberNickName
                    // A reply is rendered as the reply label, the target's nickname in a lighter
                    // gray, then the comment text, each span with its own color.
                    if (!TextUtils.isEmpty(firstCommentBean.toCommentMemberNickName)) {
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spanny.append(" ${firstCommentBean.toCommentMemberNickName}", ForegroundColorSpan(getColor("#939393")))
                        spanny.append(" ${firstCommentBean.commentContent}", ForegroundColorSpan(getColor("#777777")))
                        // Emotion codes in the built text are swapped for drawables at 0.8 scale,
                        // so emoji sit smaller than full size within the line.
                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentOne.context, scale = 0.8f)
                    } else {
                        // A plain comment keeps its text with no color spans, still passed through
                        // the emotion replacement.
                        val spanny = Spanny(firstCommentBean.commentContent)
                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentOne.context, scale = 0.8f)
                    }
                    // Elapsed time is computed against the current clock at bind time and is not
                    // refreshed while the row stays on screen.
                    binding.txtDynamicPopularCommentTimeOne.text = testPassedTime(System.currentTimeMillis(), firstCommentBean.createTime)
                }
                // 第二条评论信息
                val secondCommentBean: DynamicComment? = if (data.commentTopThreeList?.size?:0 > 1) {
                    // The size check above guarantees index 1 exists, so the non-null assertion
                    // and direct index cannot fail here.
                    data.commentTopThreeList!![1]
                } else {
                    null
                }
                // Same tagging rule as the first row: null marks the slot as empty for the click
                // and long-click handlers.
                binding.conDynamicPopularCommentTwo.tag = secondCommentBean
                if (secondCommentBean == null) {
                    binding.conDynamicPopularCommentTwo.visibility = View.GONE
                    binding.imgDynamicPopularCommentTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                } else {
                    binding.conDynamicPopularCommentTwo.setOnLongClickListener(onLongClickListener)
                    binding.conDynamicPopularCommentTwo.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentTwo.visibility = View.VISIBLE
                    // 设置信息
                    binding.imgDynamicPopularCommentTwo.load(
                        OSSImageUtil.thumbnail(
                            secondCommentBean.profilePicture,
                            dpToPx(31)
                        ), transformation = transformCropCircle
                    )
                    binding.pendImageView3.load(secondCommentBean.headframeUrl)
                    binding.txtDynamicPopularCommentNameTwo.text = secondCommentBean.commentMemberNickName
                    if (!TextUtils.isEmpty(secondCommentBean.toCommentMemberNickName)) {
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spanny.append(" ${secondCommentBean.toCommentMemberNickName}", ForegroundColorSpan(getColor("#939393")))
                        spanny.append(" ${secondCommentBean.commentContent}", ForegroundColorSpan(getColor("#777777")))
                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentTwo.context, scale = 0.8f)
                    } else {
                        val spanny = Spanny(secondCommentBean.commentContent)
                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentTwo.context, scale = 0.8f)
                    }
                    binding.txtDynamicPopularCommentTimeTwo.text =
                            testPassedTime(System.currentTimeMillis(), secondCommentBean.createTime)
                }

                // 第三条评论
                val thirdCommentBean: DynamicComment? = if (data.commentTopThreeList?.size?:0 > 2) {
                    // Guarded by size greater than 2, so index 2 always exists here.
                    data.commentTopThreeList!![2]
                } else {
                    null
                }
                // A list with two comments leaves this tag null and hides the third row.
                binding.conDynamicPopularCommentThree.tag = thirdCommentBean
                if (thirdCommentBean == null) {
                    binding.conDynamicPopularCommentThree.visibility = View.GONE
                    binding.imgDynamicPopularCommentThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.GONE
                } else {
                    binding.conDynamicPopularCommentThree.setOnLongClickListener(onLongClickListener)
                    binding.conDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.VISIBLE

                    // 设置信息
                    binding.imgDynamicPopularCommentThree.load(
                        OSSImageUtil.thumbnail(
                            thirdCommentBean.profilePicture,
                            dpToPx(31)
                        ), transformation = transformCropCircle
                    )
                    binding.pendImageView4.load(thirdCommentBean.headframeUrl)
                    binding.txtDynamicPopularCommentNameThree.text = thirdCommentBean.commentMemberNickName
                    if (!TextUtils.isEmpty(thirdCommentBean.toCommentMemberNickName)) {
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spanny.append(" ${thirdCommentBean.toCommentMemberNickName}", ForegroundColorSpan(getColor("#939393")))
                        spanny.append(" ${thirdCommentBean.commentContent}", ForegroundColorSpan(getColor("#777777")))
                        binding.txtDynamicPopularCommentContentThree.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentThree.context, scale = 0.8f)

                    } else {
                        val spanny = Spanny(thirdCommentBean.commentContent)
                        binding.txtDynamicPopularCommentContentThree.text = EmotionHelper.replaceEmotionToDrawable(spanny, binding.txtDynamicPopularCommentContentThree.context, scale = 0.8f)
                    }
                    binding.txtDynamicPopularCommentTimeThree.text =
                            testPassedTime(System.currentTimeMillis(), thirdCommentBean.createTime)
                }

                // 查看更多评论
                if ((data.dynamicCommentNum) > 3) {
                    // Shown only when the total comment count exceeds the three rows; a count of 5
                    // gives the label with 5 in it, and 3 or fewer hides the link.
                    binding.txtDynamicPopularCommentMoreNum.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentMoreNum.text =
                        "查看${data.dynamicCommentNum}条评论 >"
                } else {
                    binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                }

            }
        }

    }

    /**
     * Built as a property at construction, so it is ready before bind passes it to the praise
     * strip.
     */
    private val praiseOnItemCLickListener: PraiseListView.OnItemClickListener =
            object : PraiseListView.OnItemClickListener {
                override fun onClick(position: Int) {
                    // The tapped position indexes into praiseMemberInfos of the post currently
                    // stored in the tag, and the memberId at that index is sent.
                    val curItem = itemView.tag as DynamicItemBean
                    callback.invoke("item_praise_click", curItem.praiseMemberInfos?.get(position)?.memberId)
                }
            }

    /*重新计算图片的大小*/
    private fun cacluImgWidth(data: DynamicItemBean) {
        // Exactly one image is sized to its own aspect ratio; zero or several images take the
        // full-width branch.
        if (data.dynamicImgList.orEmpty().size == 1) {
            // 单图片宽高
            val realWidth = data.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0
            // A missing entry gives 0; dividing a Float by 0 yields Infinity, so a 0 side leaves
            // that side at 0 px after toInt.
            val realHeight = data.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0
            // 寻找一合适的缩放来要宽高保持正比
            val scale = min(dpToPx(273).toFloat() / realWidth, dpToPx(231).toFloat() / realHeight)
            // 缩放适配后的宽高
            val paramsWidth = (realWidth * scale).toInt()
            // Scale is the smaller of the two ratios, so the image fits inside 273x231dp; at
            // density 3, a 1000x500 image gives min(0.819, 1.386) and 819x409px.
            val paramsHeight = (realHeight * scale).toInt()
            // 最大宽度
            val maxWidth = screenWidth - dpToPx(118)
            // 差值
            var calculationDisparity = 0
            // If the fitted width exceeds the screen width minus 118dp, the overflow is
            // subtracted; with maxWidth 726px and width 819px, the overflow is 93px.
            if (paramsWidth > maxWidth) {
                calculationDisparity = paramsWidth - maxWidth
            }
            // 两处开始设置
            binding.conDynamicPopularPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The same pixel count is subtracted from both sides, so 819x409 becomes 726x316
                // and the ratio changes.
                width = paramsWidth - calculationDisparity
                height = paramsHeight - calculationDisparity
            }
            // The container and the grid get identical sizes so the single image fills the
            // container.
            binding.photosContentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = paramsWidth - calculationDisparity
                height = paramsHeight - calculationDisparity
                // 开始显示图片
                initDynamicImgvs(data, paramsWidth - calculationDisparity, paramsHeight - calculationDisparity)
            }
        } else {
            // Several images span the available width and let the grid pick its own height;
            // passing 0, 0 is harmless because the single-image size is only set for exactly one
            // image.
            val maxWidth = screenWidth - dpToPx(118)
            binding.conDynamicPopularPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = maxWidth
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.photosContentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = maxWidth
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 开始显示图片
                initDynamicImgvs(data, 0, 0)
            }
        }
    }

    /**
     * Fits the video into the same 273x231dp box as a single image, but without the screen-width
     * limit applied to images.
     */
    private fun cacluVideoWidth(realWidth: Int, realHeight: Int, videoUrl: String?, videoCoverPicture: String?) {
        // 寻找一合适的缩放来要宽高保持正比
        val scale = min(
                dpToPx(273).toFloat() / realWidth, dpToPx(231)
                .toFloat() / realHeight
        )
        // 缩放适配后的宽高
        val paramsWidth = (realWidth * scale).toInt()
        // At density 3, a 720x1280 video gives min(1.1375, 0.541) = 0.541 and a 389x692px frame.
        val paramsHeight = (realHeight * scale).toInt()
        // Container, cover and both video views all get the same size so the cover exactly
        // overlays the player.
        binding.conDynamicPopularPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = paramsWidth
            height = paramsHeight
        }
        // 视频封面
        binding.imgDynamicPopularThumb.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The cover is loaded inside this block, before the new size is applied to the view;
            // the thumbnail size comes from the computed numbers instead of the view.
            width = paramsWidth
            height = paramsHeight
            // 开始加载图片
            if (videoCoverPicture.isNullOrEmpty()) {
                // 没有封面时用视频地址加载
                Glide.with(binding.imgDynamicPopularThumb).load(videoUrl).apply(
                    RequestOptions().error(R.drawable.chat_image_message_placeholder)
                        .placeholder(R.drawable.chat_image_message_placeholder)
                ).into(binding.imgDynamicPopularThumb)
            } else {
                // A cover picture is fetched as a thumbnail at the computed frame size and quality
                // 75.
                binding.imgDynamicPopularThumb.load(
                        OSSImageUtil.thumbnail(
                                videoCoverPicture,
                                width = paramsWidth,
                                height = paramsHeight,
                                quality = 75
                        ),
                        R.drawable.chat_image_message_placeholder,
                        R.drawable.chat_image_message_placeholder
                )
            }
        }
        // 两处开始设置
        binding.localVideoViewWai.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Both video views get the frame size here, so later visibility switches between cover
            // and player do not move the row's layout.
            width = paramsWidth
            height = paramsHeight
        }
        // Sized the same as its outer view so the player fills the frame.
        binding.localVideoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = paramsWidth
            height = paramsHeight
        }
    }

    /* 判断是否已赞 */
    private fun setZan(data: DynamicItemBean) {
        // Only isPraise exactly 1 shows the liked icon; any other value, including unknown ones,
        // shows the unliked icon.
        when (data.isPraise) {
            1 -> { // 已点赞
                binding.imgDynamicPopularLike.setCompoundDrawables(
                        getDrawable(R.mipmap.img_dynamic_liked),
                        null,
                        null,
                        null
                )
            }
            else -> { // 未点赞
                binding.imgDynamicPopularLike.setCompoundDrawables(
                        getDrawable(R.mipmap.img_dynamic_unlike),
                        null,
                        null,
                        null
                )
            }
        }
        // Both counters are set as plain numbers; a count of 0 shows "0" rather than hiding the
        // text.
        binding.imgDynamicPopularLike.text = "${data.dynamicPraiseNum}"
        binding.imgDynamicPopularComment.text = "${data.dynamicCommentNum}"
    }

    /**
     * 判断性别，年龄
     */
    private fun setSex(data: DynamicItemBean) {
        // Age 0 hides the gender-and-age label.
        binding.txtDynamicPopularSex.isVisible = data.age != 0
        // Only gender 1 picks the boy icon; every other value, including unset, picks the girl
        // icon.
        drawableSex = if (data.gender == 1) {
            getDrawable(R.mipmap.sex_boy_icon)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
        } else {
            getDrawable(R.mipmap.sex_girl_icon)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
        }
        // setCompoundDrawables draws with the drawable's existing bounds, which is why the bounds
        // are set from the minimum size just above.
        binding.txtDynamicPopularSex.setCompoundDrawables(drawableSex, null, null, null)

        // 年龄
        binding.txtDynamicPopularSex.text = data.age.toString()
    }

    // 搭讪设置
    private fun setChatUpIcon(data: DynamicItemBean) {
        // Status 0 is the not-yet-done state; any other value uses the selected icon, label and
        // colors.
        val drawableChatUp = if (data.chatUpStatus == 0) {
            getDrawable(R.mipmap.icon_chatup)
        } else {
            getDrawable(R.mipmap.icon_chatup_selected)
        }
        // The label, icon, text color, size and background below all switch on the same status, so
        // they must be changed together.
        binding.chatUpButtonTv.text = if (data.chatUpStatus == 0) "搭讪" else "已搭讪"
        // The button never shows on one's own post; on others' posts it is hidden once status is
        // 1, so a status other than 0 or 1 shows the button with the selected style.
        if (data.memberId != self().id) {
            binding.chatUpButton.visibility =
                    if (data.chatUpStatus == 1) View.GONE else View.VISIBLE
        } else {
            binding.chatUpButton.visibility = View.GONE
        }
        binding.chatUpButtonTv.setCompoundDrawables(
                drawableChatUp, null, null, null
        )
        binding.chatUpButtonTv.setTextColor(
                getColor(if (data.chatUpStatus == 0) "#494949" else "#FFFFFF")
        )
        binding.chatUpButtonTv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (data.chatUpStatus == 0) 11f else 10f
        )
        // 11dp dark text on the normal background for status 0, 10dp white text on the used
        // background otherwise.
        binding.chatUpButton.setBackgroundResource(
                if (data.chatUpStatus == 0) R.drawable.home_chatup_button_bg else R.drawable.shape_chatup_used
        )

        // Checked last so the app's pure mode overrides every visibility choice made above.
        if (AppUpdateUtil.appPureMode) {
            binding.chatUpButton.visibility = View.GONE
        }
    }

    /**
     * Swaps the cover and play icon for the player and starts the first media entry's URL; a post
     * without media or URL gets the view swap but no playback.
     */
    fun tryPlayVideoUrl() {
        // Reads the last bound post, so this must only be called on a holder that bind has filled.
        val data = itemView.tag as DynamicItemBean
        if (data.dynamicType == 1) {
            // INVISIBLE instead of GONE keeps the cover's space, so the row height does not change
            // when playback starts.
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            // 开始播放视频
            data.dynamicImgList.orEmpty().firstOrNull()?.imgUrl?.let { binding.localVideoView.playRemoteUrl(it) }
        }
    }

    /*暂停播放视频*/
    fun tryPauseVideo() {
        // Reverses tryPlayVideoUrl: the cover and play icon come back and the player views are
        // hidden but keep their size.
        val data = itemView.tag as DynamicItemBean
        if (data.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.VISIBLE
            binding.imgDynamicPopularPlay.visibility = View.VISIBLE
            // The player is made INVISIBLE before being paused, so the cover is what the user sees
            // while it is paused.
            binding.localVideoView.visibility = View.INVISIBLE
            binding.localVideoViewWai.visibility = View.INVISIBLE
            binding.localVideoView.videoPause()
        }
    }

    /**
     * Gives the same view state as tryPlayVideoUrl, player visible and cover hidden, without
     * passing a URL to the player.
     */
    fun tryStartVideo() {
        val data = itemView.tag as DynamicItemBean
        // Non-video posts are left unchanged, so the caller may invoke this on any row.
        if (data.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            log("PlayVideo mediaPlayer.pause() by videoPause by ViewHolder try start")
            binding.localVideoView.videoPause()
        }
    }

    fun release() {
    }
}
