/*
 * Fills one feed-entry row from a DynamicItemBean. It shows the author header, text, location and
 * time, like and comment counts, an image grid or a video preview, and a block of likes plus up to
 * three comment rows. bind() stores the bean in itemView.tag, and the comment-head, chat-up,
 * like-list and video methods cast it back from there, so bind must run before any of them. Each
 * comment row also carries its own DynamicComment in its tag for its click and long-click
 * handlers. No action is handled here: each one goes out through the callback as an event string
 * plus a payload. Media sizes come from fitting the source dimensions into a 273x231 dp box.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.ItemDynamicFollowBinding
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.pub.PhotoViewerActivity

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.min

/**
 * The default binding inflates with attachToRoot false, because RecyclerView attaches the root
 * view itself. The callback is only a constructor parameter, yet the property initializers further
 * down can still use it, since they run during construction.
 */
class DynaFollowFunctionSquareVH(parent: ViewGroup, callback: (event: String, data: Any?) -> Unit, val binding: ItemDynamicFollowBinding = ItemDynamicFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    // 整个item点击监听
    init {
        // Listeners are set once per holder, not in bind, so they must look up the current data at
        // click time through the tags that bind writes. The whole-item, more, head, comment-count,
        // like and video clicks are passed to helper objects built from the callback and this
        // holder.
        itemView.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 查看更多点击监听
        binding.imgDynamicPopularMore.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure2(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 用户头像点击监听
        binding.imgDynamicPopularHead.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure3(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 评论点击回调
        binding.imgDynamicPopularComment.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure4(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 点赞
        binding.imgDynamicPopularLike.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure5(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 视频播放
        binding.localVideoView.setOnClickCallback {
            DynaFollowFunctionSquareVHClosure6(callback, this@DynaFollowFunctionSquareVH).invoke(it)
        }

        // 评论第一条信息
        binding.conDynamicPopularCommentOne.setOnClickCallback {
            // The row's tag is the comment bind put there, or null for an empty slot. The safe
            // cast plus null check means a row without a comment sends no event.
            val comment = binding.conDynamicPopularCommentOne.tag as? DynamicComment
            if (comment != null) {
                callback.invoke("item_comment_reply_click", comment)
            }
        }

        // 评论第一条头像
        binding.imgDynamicPopularCommentOne.setOnClickCallback {
            // Sends the memberId of the first comment. A null or empty list gives a null payload,
            // because firstOrNull is used.
            callback.invoke("ITEM_COMMENT_HEAD_CLICK", (itemView.tag as DynamicItemBean).commentTopThreeList?.firstOrNull()?.memberId)
        }

        // 评论第二条
        binding.conDynamicPopularCommentTwo.setOnClickCallback {
            val comment = binding.conDynamicPopularCommentTwo.tag as? DynamicComment
            if (comment != null) {
                callback.invoke("item_comment_reply_click", comment)
            }
        }

        // 评论第二条头像
        binding.imgDynamicPopularCommentTwo.setOnClickCallback {
            // Sends the second comment's memberId. bind only makes this avatar visible when the
            // list has a second element.
            callback.invoke("ITEM_COMMENT_HEAD_CLICK", (itemView.tag as DynamicItemBean).commentTopThreeList?.get(1)?.memberId)
        }

        // 评论第三条
        binding.conDynamicPopularCommentThree.setOnClickCallback {
            val comment = binding.conDynamicPopularCommentThree.tag as? DynamicComment
            if (comment != null) {
                callback.invoke("item_comment_reply_click", comment)
            }
        }

        // 评论第三条头像
        binding.imgDynamicPopularCommentThree.setOnClickCallback {
            // Same as the second avatar, for index 2. bind only shows this avatar when a third
            // comment exists.
            callback.invoke("ITEM_COMMENT_HEAD_CLICK", (itemView.tag as DynamicItemBean).commentTopThreeList?.get(2)?.memberId)
        }
        // 搭讪按钮
        binding.chatUpButton.setOnClickCallback {
            // Unlike the avatar clicks, the payload is the whole bean, not just an id.
            callback("CHAT_UP_CLICK", itemView.tag as DynamicItemBean)
        }
    }

    // 初始化图片内容
    private fun initDynamicImgvs(item: DynamicItemBean, pWidth: Int, pHeight: Int) {
        binding.photosContentView.setAdapter(imgAdapter)
        if (item.dynamicImgList.orEmpty().size == 1) {
            binding.photosContentView.setSingleImgSize(pWidth, pHeight)
        }
        binding.photosContentView.setImageData(item.dynamicImgList.orEmpty().map { data -> data.imgUrl.toString() }.toMutableList())
    }

    fun bind(item: DynamicItemBean) {
        // Set first so that any click arriving after this point sees this bean and not the one the
        // recycled holder showed before.
        itemView.tag = item

        binding.pendImageView.load(item.headframeUrl)
        binding.txtDynamicReal.isVisible = item.realPersonStatus == 1
        // Requests an avatar thumbnail sized for the 43 dp view and crops it to a circle.
        binding.imgDynamicPopularHead.load(OSSImageUtil.thumbnail(item.profilePicture, dpToPx(43)), transformation = transformCropCircle)

        setSex(item)
        setChatUpIcon(item)

        // 名称、时间、内容、位置
        val isVip = item.vipFlag == 1
        binding.vipFlag.isVisible = isVip
        // The width budget for the nickname is the screen minus 128 dp, and 24 dp more when the
        // VIP badge takes room. Example at density 3 on a 1080 px screen: a normal user gets 1080
        // - 384 = 696 px, a VIP gets 1080 - 456 = 624 px. That width and the text view's paint are
        // passed to NickNameUtil.calc.
        val maxWidth = getScreenWidth() - dpToPx(128 + if (isVip) 24 else 0)
        binding.txtDynamicPopularNickname.text = NickNameUtil.calc(maxWidth, item.nickName, binding.txtDynamicPopularNickname.paint)
        binding.txtDynamicPopularNickname.setTextColor(getColor( if (isVip) "#FE1531" else "#ff323333"))

        // Both branches set visibility, because a recycled holder may still carry GONE or VISIBLE
        // from an earlier entry.
        if (TextUtils.isEmpty(item.dynamicContent)) {
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }
        // With a position the text reads "position.relative time", joined by a dot. Otherwise only
        // the relative time is shown.
        if (TextUtils.isEmpty(item.position)) {
            binding.txtDynamicPopularAddressAndTime.text = TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text = "${item.position}.${TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)}"
        }

        setZan(item)

        // dynamicType 2 hides every media view and 0 lays out the image grid. Any other value is
        // treated as video: its size and URL come from the first dynamicImgList entry, and a
        // missing entry gives 0x0. The play, pause and resume methods only act on type 1.
        if (item.dynamicType == 2) {
            binding.conDynamicPopularPlay.visibility = View.GONE
            binding.photosContentView.visibility = View.GONE
            binding.localVideoView.visibility = View.GONE
            binding.localVideoViewWai.visibility = View.GONE
            binding.imgDynamicPopularThumb.visibility = View.GONE
            binding.imgDynamicPopularPlay.visibility = View.GONE
        } else if (item.dynamicType == 0) {
            binding.conDynamicPopularPlay.visibility = View.VISIBLE
            binding.photosContentView.visibility = View.VISIBLE
            binding.localVideoView.visibility = View.GONE
            binding.localVideoViewWai.visibility = View.GONE
            binding.imgDynamicPopularThumb.visibility = View.GONE
            binding.imgDynamicPopularPlay.visibility = View.GONE

            cacluImgWidth(item)
        } else {
            binding.conDynamicPopularPlay.visibility = View.VISIBLE
            binding.photosContentView.visibility = View.GONE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            binding.imgDynamicPopularThumb.visibility = View.VISIBLE
            binding.imgDynamicPopularPlay.visibility = View.VISIBLE
            cacluVideoWidth(item.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0, item.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0, item.dynamicImgList.orEmpty().firstOrNull()?.imgUrl, item.videoCoverPicture)
        }

        // The whole likes-and-comments block is hidden only when both lists are null or empty. If
        // either has data, the block shows and each part below decides on its own.
        if (item.praiseMemberInfos.isNullOrEmpty() && item.commentTopThreeList.isNullOrEmpty()) {
            // 点赞评论都为空，隐藏
            binding.conDynamicPopularComment.visibility = View.GONE
        } else {
            // 点赞评论有一项有值 展示
            binding.conDynamicPopularComment.visibility = View.VISIBLE

            if (item.praiseMemberInfos.isNullOrEmpty()) {
                // 点赞列表没有值 隐藏
                binding.praiseListView.visibility = View.GONE
            } else {
                // 点赞列表有值 展示
                binding.praiseListView.visibility = View.VISIBLE
                // Gets the liker list and the total like count. The listener is reattached on
                // every bind.
                binding.praiseListView.setDatas(item.praiseMemberInfos, item.dynamicPraiseNum)
                binding.praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            }

            // The divider between likes and comments shows only when both lists are non-empty.
            // Every other case hides it.
            if (item.praiseMemberInfos.isNullOrEmpty()) {
                // 点赞为空，没有分割线
                binding.vDynamicPopular.visibility = View.GONE
            } else {
                if (item.commentTopThreeList.isNullOrEmpty()) {
                    // 评论为空，没有分割线
                    binding.vDynamicPopular.visibility = View.GONE
                } else {
                    binding.vDynamicPopular.visibility = View.VISIBLE
                }
            }

            // With no comments, all three rows and the "more" link are hidden, so no leftover rows
            // from a recycled entry stay on screen.
            if (item.commentTopThreeList.isNullOrEmpty()) {
                // 评论1隐藏
                binding.conDynamicPopularCommentOne.visibility = View.GONE
                binding.imgDynamicPopularCommentOne.visibility = View.GONE
                binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                binding.txtDynamicPopularCommentContentOne.visibility = View.GONE
                // 评论2隐藏
                binding.conDynamicPopularCommentTwo.visibility = View.GONE
                binding.imgDynamicPopularCommentTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                binding.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                // 评论3隐藏
                binding.conDynamicPopularCommentThree.visibility = View.GONE
                binding.imgDynamicPopularCommentThree.visibility = View.GONE
                binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                binding.txtDynamicPopularCommentContentThree.visibility = View.GONE
                // 评论更多隐藏
                binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE

            } else {
                // 评论第一条
                val comentOne = item.commentTopThreeList?.firstOrNull()
                // The tag is written before the null check, so an empty slot clears the comment a
                // recycled row held. The long-click listener is only attached in the non-null
                // branch below.
                binding.conDynamicPopularCommentOne.tag = comentOne
                if (comentOne == null) {
                    // 第一条无内容 隐藏
                    binding.conDynamicPopularCommentOne.visibility = View.GONE

                    binding.imgDynamicPopularCommentOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentOne.visibility = View.GONE
                } else {
                    // 第一条有内容 显示
                    binding.conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)
                    binding.conDynamicPopularCommentOne.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentOne.visibility = View.VISIBLE
                    // Each comment avatar requests a 31 dp thumbnail and is cropped to a circle.
                    binding.imgDynamicPopularCommentOne.load(OSSImageUtil.thumbnail(comentOne.profilePicture, dpToPx(31)), transformation = transformCropCircle)
                    binding.txtDynamicPopularCommentNameOne.text = comentOne.commentMemberNickName
                    // 判断是否有回复信息
                    if (!TextUtils.isEmpty(comentOne.toCommentMemberNickName)) {
                        // A reply is built as three coloured spans. For example, a reply to "A"
                        // saying "hi" becomes "回复 A hi": the prefix and content in #777777, the
                        // target name in #939393. Emoticon text is then swapped for drawables at
                        // 0.8 scale.
                        val spny = Spanny()
                        spny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spny.append(" " + comentOne.toCommentMemberNickName, ForegroundColorSpan(getColor("#939393")))
                        spny.append(" " + comentOne.commentContent, ForegroundColorSpan(getColor("#777777")))
                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentOne.context, scale = .8F)
                    } else {
                        // A plain comment keeps its own text with no colour spans. It gets the
                        // same 0.8-scale emoticon replacement.
                        val spny = Spanny(comentOne.commentContent)
                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentOne.context, scale = .8F)
                    }

                    // The time is relative to the current clock, read again on each bind, so it
                    // only updates when the row is bound again.
                    binding.txtDynamicPopularCommentTimeOne.text = TimeUtils.testPassedTime(System.currentTimeMillis(), comentOne.createTime)
                }

                // 评论第二条
                val comentTwo = if((item.commentTopThreeList?.size ?: 0) > 1) item.commentTopThreeList!![1] else null
                // The size check above guards index 1. A one-comment list gives null here, which
                // hides row two and clears its tag.
                binding.conDynamicPopularCommentTwo.tag = comentTwo
                if (comentTwo == null) {
                    // 第二条无内容 隐藏
                    binding.conDynamicPopularCommentTwo.visibility = View.GONE

                    binding.imgDynamicPopularCommentTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                } else {
                    // 第二条有内容 显示
                    binding.conDynamicPopularCommentTwo.setOnLongClickListener(onLongClickListener)
                    // Row two shows the same pieces as row one: avatar, name, coloured reply or
                    // plain content, and relative time.
                    binding.conDynamicPopularCommentTwo.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeTwo.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentTwo.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentTwo.load(OSSImageUtil.thumbnail(comentTwo.profilePicture, dpToPx(31)), transformation = transformCropCircle)
                    binding.txtDynamicPopularCommentNameTwo.text = comentTwo.commentMemberNickName
                    // 判断是否有回复信息
                    if (!TextUtils.isEmpty(comentTwo.toCommentMemberNickName)) {
                        val spny = Spanny()
                        spny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spny.append(" " + comentTwo.toCommentMemberNickName, ForegroundColorSpan(getColor("#939393")))
                        spny.append(" " + comentTwo.commentContent, ForegroundColorSpan(getColor("#777777")))
                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentTwo.context, scale = .8F)
                    } else {
                        val spny = Spanny(comentTwo.commentContent)
                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentTwo.context, scale = .8F)
                    }
                    binding.txtDynamicPopularCommentTimeTwo.text = TimeUtils.testPassedTime(System.currentTimeMillis(), comentTwo.createTime)
                }

                // 评论第三条
                val comentThree = if((item.commentTopThreeList?.size ?: 0) > 2) item.commentTopThreeList!![2] else null
                // Index 2 is only read when the list has at least three elements. Otherwise the
                // tag is cleared and row three is hidden.
                binding.conDynamicPopularCommentThree.tag = comentThree
                if (comentThree == null) {
                    // 第三条无内容 隐藏
                    binding.conDynamicPopularCommentThree.visibility = View.GONE

                    binding.imgDynamicPopularCommentThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.GONE
                } else {
                    // 第三条有内容 显示
                    binding.conDynamicPopularCommentThree.setOnLongClickListener(onLongClickListener)
                    // Row three follows the same layout and reply formatting as rows one and two.
                    binding.conDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentThree.load(OSSImageUtil.thumbnail(comentThree.profilePicture, dpToPx(31)), transformation = transformCropCircle)
                    binding.txtDynamicPopularCommentNameThree.text = comentThree.commentMemberNickName
                    // 判断是否有回复信息
                    if (!TextUtils.isEmpty(comentThree.toCommentMemberNickName)) {
                        val spny = Spanny()
                        spny.append("回复", ForegroundColorSpan(getColor("#777777")))
                        spny.append(" " + comentThree.toCommentMemberNickName, ForegroundColorSpan(getColor("#939393")))
                        spny.append(" " + comentThree.commentContent, ForegroundColorSpan(getColor("#777777")))
                        binding.txtDynamicPopularCommentContentThree.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentThree.context, scale = .8F)
                    } else {
                        val spny = Spanny(comentThree.commentContent)
                        binding.txtDynamicPopularCommentContentThree.text = EmotionHelper.replaceEmotionToDrawable(spny, binding.txtDynamicPopularCommentContentThree.context, scale = .8F)
                    }
                    binding.txtDynamicPopularCommentTimeThree.text = TimeUtils.testPassedTime(System.currentTimeMillis(), comentThree.createTime)
                }

                // 更多评论
                if (item.dynamicCommentNum > 3) {
                    // Uses the total comment count, not the list size. A count of 5 shows "查看5条评论
                    // >", while a count of 3 or less hides the link because the rows already cover
                    // it.
                    binding.txtDynamicPopularCommentMoreNum.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentMoreNum.text = "查看${item.dynamicCommentNum}条评论 >"
                } else {
                    binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only acts on type-1 entries. The cover and play icon become INVISIBLE, not GONE, so they
     * keep their layout space and the player does not shift. If the first entry has no imgUrl, the
     * views still switch but nothing plays.
     */
    fun tryPlayVideoUrl() {
        val item = itemView.tag as DynamicItemBean
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            item.dynamicImgList.orEmpty().firstOrNull()?.imgUrl?.let {
                binding.localVideoView.play(it)
            }
        }
    }

    /**
     * Reverses tryPlayVideoUrl: the cover and play icon come back and the player is hidden, then
     * paused.
     */
    fun tryPauseVideo() {
        val item = itemView.tag as DynamicItemBean
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.VISIBLE
            binding.imgDynamicPopularPlay.visibility = View.VISIBLE
            binding.localVideoView.visibility = View.INVISIBLE
            binding.localVideoViewWai.visibility = View.INVISIBLE
            binding.localVideoView.pause()
        }
    }

    /**
     * Same view switch as tryPlayVideoUrl, but it calls resume() instead of starting from a URL,
     * so it depends on an earlier play on this holder.
     */
    fun tryResumeVideo() {
        val item = itemView.tag as DynamicItemBean
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            binding.localVideoView.resume()
        }
    }

    /**
     * A single image is fitted into the 273x231 dp box keeping its aspect ratio, then narrowed to
     * the screen limit. Example at density 3: the box is 819x693 px, and a 1000x500 image gives k
     * = min(0.819, 1.386) = 0.819, so 819x409. On a 1080 px screen the limit is 1080 - 354 = 726
     * px, giving 726x362. Several images instead take the full available width and wrap their
     * height.
     */
    private fun cacluImgWidth(item: DynamicItemBean) {
        if (item.dynamicImgList.orEmpty().size == 1) {
            val width = item.dynamicImgList.orEmpty().firstOrNull()?.width ?: 0
            val height = item.dynamicImgList.orEmpty().firstOrNull()?.height ?: 0
            val defaultWidth = dpToPx(273)
            val defaultHeight = dpToPx(231)
            val k1 = defaultWidth / width.toFloat()
            val k2 = defaultHeight / height.toFloat()
            // The smaller factor is the side that hits the box first. Scaling both sides by it
            // keeps the image inside the box without distortion, and images smaller than the box
            // are scaled up.
            val k = min(k1, k2)
            val realWidth = (width * k).toInt()
            val realHeight = (height * k).toInt()

            val maxWidth = getScreenWidth() - dpToPx(118)

            // The overflow past the screen limit. It is zero when the fitted width already fits.
            val cutWidth = if (realWidth > maxWidth) realWidth - maxWidth else 0

            // Subtracting the overflow clamps the width to maxWidth exactly.
            val pidWidth = realWidth - cutWidth
            // The height is scaled by the same ratio as the width. In the example, 273x136
            // becomes 242x120.
            val pidHeight = if (cutWidth > 0) realHeight * pidWidth / realWidth else realHeight

            // 配置说说内容
            binding.conDynamicPopularPlay.run {
                // The container and the grid get the same size, so the grid fills its frame.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = pidWidth
                params.height = pidHeight
                layoutParams = params
            }
            // 配置图片内容
            binding.photosContentView.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = pidWidth
                params.height = pidHeight
                // The same fitted size is handed on to the grid as its single-image size.
                initDynamicImgvs(item, pidWidth, pidHeight)
                layoutParams = params
            }
        } else {
            // Several images, or none: the width is the screen minus 118 dp, and the height of -2
            // is WRAP_CONTENT, so the grid's own layout decides how tall it is.
            val width = getScreenWidth() - dpToPx(118)
            // 配置说说内容
            binding.conDynamicPopularPlay.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = -2
                layoutParams = params
            }
            // 配置图片内容
            binding.photosContentView.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = -2
                initDynamicImgvs(item, 0, 0)
                layoutParams = params
            }
        }
    }

    /**
     * Fits the video into the same 273x231 dp box as single images, but with no screen-width
     * clamp. At density 3 a 720x1280 video gives k = min(1.1375, 0.5414) = 0.5414, so 389x693 px.
     * That size goes to the container, cover thumbnail, outer wrapper and player, so all four
     * overlap exactly.
     */
    private fun cacluVideoWidth(realWidth: Int, realHeight: Int, videoUrl: String?, videoCoverPicture: String?) {
        val defaultWidth = dpToPx(273)
        val defaultHeight = dpToPx(231)
        val k1 = defaultWidth / realWidth.toFloat()
        val k2 = defaultHeight / realHeight.toFloat()
        val k = min(k1, k2)
        val width = (realWidth * k).toInt()
        val height = (realHeight * k).toInt()

        binding.conDynamicPopularPlay.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height
            layoutParams = params
        }

        binding.imgDynamicPopularThumb.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height

            // With no cover picture, the video URL itself goes to Glide, with the chat placeholder
            // shown while loading and on error. Otherwise the cover URL goes through the load
            // extension.
            if (videoCoverPicture.isNullOrEmpty()) {
                Glide.with(this)
                    .load(videoUrl)
                    .apply(RequestOptions().error(R.drawable.chat_image_message_placeholder).placeholder(R.drawable.chat_image_message_placeholder))
                    .into(this)
            } else {
                load(videoCoverPicture)
            }
            layoutParams = params
        }

        binding.localVideoViewWai.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height
            layoutParams = params
        }

        binding.localVideoView.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height
            layoutParams = params
        }
    }

    /**
     * Maps the tapped index to the liker at that position and sends that liker's memberId. A null
     * list yields a null payload.
     */
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        override fun onClick(position: Int) {
            val data = (itemView.tag as DynamicItemBean).praiseMemberInfos?.get(position)
            callback("item_praise_click", data?.memberId)
        }
    }

    /**
     * One listener serves all three comment rows and picks the row by view id. It is only attached
     * to rows that bind filled, so the non-null cast reads the comment that row's tag holds.
     * Returning true consumes the long press, so the row's click handler does not also fire.
     */
    private val onLongClickListener = View.OnLongClickListener {
        when (it?.id) {
            R.id.conDynamicPopularCommentOne -> callback("item_comment_delete_onlongclick", binding.conDynamicPopularCommentOne.tag as DynamicComment)
            R.id.conDynamicPopularCommentTwo -> callback("item_comment_delete_onlongclick", binding.conDynamicPopularCommentTwo.tag as DynamicComment)
            R.id.conDynamicPopularCommentThree -> callback("item_comment_delete_onlongclick", binding.conDynamicPopularCommentThree.tag as DynamicComment)
        }
        return@OnLongClickListener true
    }

    /**
     * Shared by every image in the grid. Each image is centre-cropped with 5 dp rounded corners.
     * The thumbnail is requested at the ImageView's current width and height, with the chat
     * placeholder used while loading and on error.
     */
    private val imgAdapter = object : PhotosContentViewAdapter<Any>() {
        override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val cornerTransform = RoundedCornersTransformation(dpToPx(5), 0)
            imageView.load(
                OSSImageUtil.thumbnail(
                    data.toString(),
                    imageView.width,
                    imageView.height,
                    75
                ),
                R.drawable.chat_image_message_placeholder, R.drawable.chat_image_message_placeholder, cornerTransform
            )
        }

        // The transition name is built from the view's own string form, so each view gets its own
        // name for the shared-element transition. Each photo pairs a thumbnail URL (empty if
        // thumbnail returns null) with the full URL. The context is cast to IndexActivity, so the
        // grid must be hosted there.
        override fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<Any>) {
            imageView.transitionName = "transition$imageView"
            PhotoViewerActivity.to(
                context as IndexActivity, imageView,
                list.mapTo(ArrayList()) {
                    PhotoViewerActivity.Photo(
                        OSSImageUtil.thumbnail(it.toString(), imageView.width, imageView.height, 75) ?: "",
                        it.toString()
                    )
                },
                index,
                DynaFollowFunctionSquareVHImgAdapterOnItemImageClickClosure1x1(this@DynaFollowFunctionSquareVH, imageView)
            )
        }
    }

    /**
     * Rebuilt on every setSex call; it only holds the icon last set on the age badge.
     */
    private var drawableSex: Drawable? = null

    fun release() {
    }

    /**
     * isPraise == 1 picks the filled like icon, and any other value the empty one. Both counts are
     * shown as raw numbers, so zero displays as "0".
     */
    private fun setZan(item: DynamicItemBean) {
        //点赞/点赞数
        if (item.isPraise == 1) {
            binding.imgDynamicPopularLike.setCompoundDrawables(getDrawable(R.mipmap.img_dynamic_liked), null, null, null)
        } else {
            binding.imgDynamicPopularLike.setCompoundDrawables(getDrawable(R.mipmap.img_dynamic_unlike), null, null, null)
        }
        binding.imgDynamicPopularLike.text = item.dynamicPraiseNum.toString()

        //评论数
        binding.imgDynamicPopularComment.text = item.dynamicCommentNum.toString()
    }

    /**
     * An age of 0 hides the badge. Gender 1 gets the boy icon and every other value the girl icon.
     * Bounds are set from the drawable's minimum size so the icon has a non-empty frame.
     */
    private fun setSex(item: DynamicItemBean) {
        binding.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
        drawableSex = if (item.gender == 1) {
            // 判断性别
            // setCompoundDrawables 需要先设置边界才能显示
            getDrawable(R.mipmap.sex_boy_icon)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else {
            getDrawable(R.mipmap.sex_girl_icon)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
        binding.txtDynamicPopularSex.setCompoundDrawables(drawableSex, null, null, null)
        binding.txtDynamicPopularSex.text = item.age.toString()
    }

    /**
     * chatUpStatus 0 gets the "搭讪" label, dark 11 dp text and the home background. Any other
     * status gets "已搭讪", white 10 dp text and the used background. The button is hidden on the
     * viewer's own entries and when the status is 1. Pure mode is checked last, so it hides the
     * button whatever the earlier checks decided.
     */
    private fun setChatUpIcon(item: DynamicItemBean) {
        // 搭讪按钮
        val chatUpDrawable = getDrawable(if (item.chatUpStatus == 0) R.mipmap.icon_chatup else R.mipmap.icon_chatup_selected)
        // 搭讪文字
        binding.chatUpButtonTv.text = if (item.chatUpStatus == 0) "搭讪" else "已搭讪"
        // 是本人发的动态，就不显示搭讪
        if (item.memberId != self().id) {
            binding.chatUpButton.visibility = if (item.chatUpStatus != 1) View.VISIBLE else View.GONE
        } else {
            binding.chatUpButton.visibility = View.GONE
        }

        // The icon and styling are applied whether or not the button is visible, so a recycled
        // holder never keeps the previous entry's look.
        binding.chatUpButtonTv.setCompoundDrawables(
            chatUpDrawable, null, null, null
        )
        binding.chatUpButtonTv.setTextColor(getColor(if (item.chatUpStatus == 0) "#494949" else "#FFFFFF"))
        binding.chatUpButtonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (item.chatUpStatus == 0) 11.0F else 10.0F)
        binding.chatUpButton.setBackgroundResource(if (item.chatUpStatus == 0) R.drawable.home_chatup_button_bg else R.drawable.shape_chatup_used)

        // 纯净模式下搭讪按钮不显示
        if (AppUpdateUtil.appPureMode) {
            // Runs after all other visibility choices, so pure mode always wins.
            binding.chatUpButton.visibility = View.GONE
        }
    }
}
