/*
 * Binds one DynamicItemBean to an inflated ItemDynamicMineBinding row in a RecyclerView and
 * reports every user action through one callback, as a string key plus a payload. The init block
 * wires the click listeners once. They read the current item from itemView.tag, which bind() sets
 * on its first line, so the same listeners keep working as the holder is recycled. bind() fills
 * the header, the text, the media area (no media, an image grid or a sized video player) and up to
 * three comment rows. It also tags each comment row with its own DynamicComment. tryPlayVideoUrl,
 * tryPauseVideo and tryResumeVideo act only after bind() has stored an item, and only for
 * dynamicType 1.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.ItemDynamicMineBinding
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.pub.PhotoViewerActivity
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min

/**
 * The payload type depends on the key. Item and video clicks send itemView, more/head/comment/like
 * send the bound DynamicItemBean or null, reply and delete send a DynamicComment, and avatar and
 * praise clicks send a member id. The binding defaults to a fresh inflation against parent without
 * attaching, which RecyclerView requires.
 */
class MineDynamicViewHolder(parent: ViewGroup, private val callback: (type: String, param: Any?) -> Unit, val binding: ItemDynamicMineBinding = ItemDynamicMineBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the gender icon last chosen by setSex; every bind replaces it.
     */
    private var drawableSex: Drawable? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before the listener properties below exist. It must not reference praiseOnItemCLickListener,
     * onLongClickListener or imgAdapter.
     */
    init {
        // The row and the video view pass itemView itself, so the receiver must read the item from
        // its tag. In the next four handlers the safe cast yields null if bind() has not run yet.
        itemView.setOnClickCallback { callback("item_square_click", itemView) }
        binding.localVideoView.setOnClickCallback { callback("item_video_play_click", itemView) }
        binding.imgDynamicPopularMore.setOnClickCallback { callback("item_more_click", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularHead.setOnClickCallback { callback("item_info_click", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularComment.setOnClickCallback { callback("item_comment_click", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularLike.setOnClickCallback { callback("item_like_click", itemView.tag as? DynamicItemBean) }


        // bind() sets the row tags, and a tag is null when its row has no comment. A tap on an
        // empty row is therefore ignored rather than reporting a comment from a previously bound
        // item.
        binding.conDynamicPopularCommentOne.setOnClickCallback {
            val comment = binding.conDynamicPopularCommentOne.tag as? DynamicComment ?: return@setOnClickCallback
            callback("item_comment_reply_click", comment)
        }
        // The avatar handlers index commentTopThreeList at click time. Their key is upper case,
        // unlike the other keys, so receivers must match it exactly.
        binding.imgDynamicPopularCommentOne.setOnClickCallback {
            val item = itemView.tag as DynamicItemBean
            callback("ITEM_COMMENT_HEAD_CLICK", item.commentTopThreeList?.firstOrNull()?.memberId)
        }
        binding.conDynamicPopularCommentTwo.setOnClickCallback {
            val comment = binding.conDynamicPopularCommentTwo.tag as? DynamicComment ?: return@setOnClickCallback
            callback("item_comment_reply_click", comment)

        }
        // Rows two and three read positions 1 and 2 of the same list, which matches how bind()
        // fills the rows by index.
        binding.imgDynamicPopularCommentTwo.setOnClickCallback {
            val item = itemView.tag as DynamicItemBean
            callback("ITEM_COMMENT_HEAD_CLICK", item.commentTopThreeList?.get(1)?.memberId)
        }
        binding.conDynamicPopularCommentThree.setOnClickCallback {
            val comment = binding.conDynamicPopularCommentThree.tag as? DynamicComment ?: return@setOnClickCallback
            callback("item_comment_reply_click", comment)
        }
        binding.imgDynamicPopularCommentThree.setOnClickCallback {
            val item = itemView.tag as DynamicItemBean
            callback("ITEM_COMMENT_HEAD_CLICK", item.commentTopThreeList?.get(2)?.memberId)
        }
    }

    /**
     * PraiseListView reports a position, and that position indexes praiseMemberInfos of the item
     * bound at click time. This is the same list bind() passes to setDatas.
     */
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        override fun onClick(position: Int) {
            val item = itemView.tag as DynamicItemBean
            callback("item_praise_click", item.praiseMemberInfos?.get(position)?.memberId)
        }
    }

    /**
     * One shared instance serves all three comment rows. It tells them apart by view id and reads
     * the comment from the tag of the row that was pressed.
     */
    private val onLongClickListener = object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            when (v?.id) {
                R.id.conDynamicPopularCommentOne, R.id.conDynamicPopularCommentTwo, R.id.conDynamicPopularCommentThree -> {
                    // each comment row carries its own comment as tag
                    val comment = v?.tag as DynamicComment
                    callback("item_comment_delete_onlongclick", comment)
                }
            }
            // Returning true consumes the long press for every view, so the row's normal click
            // listener does not also fire afterwards.
            return true
        }
    }

    /**
     * Feeds photosContentView; initDynamicImgvs reuses this same adapter object on every bind.
     */
    private val imgAdapter = object : PhotosContentViewAdapter<Any>() {
        override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Corners are rounded by 5 dp. The thumbnail is requested at the ImageView's current
            // width and height, which are 0 before the first layout pass.
            val transformation: Transformation<Bitmap> = RoundedCornersTransformation(Util.dpToPx(5), 0)
            imageView.loadThumbnails(
                    data.toString(),
                    imageView.width,
                    imageView.height,
                    75,
                    0,
                    R.drawable.chat_image_message_placeholder,
                    R.drawable.chat_image_message_placeholder,
                    transformation
            )
        }

        // Builds the viewer list from every entry in the grid. Each entry pairs a thumbnail URL,
        // made with the same size and 75 arguments as onDisplayImage, with the full URL, and index
        // makes the viewer open on the tapped photo.
        override fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<Any>) {
            // The view's own toString serves as the transition name for the shared-element
            // animation, so each ImageView instance gets its own name.
            imageView.transitionName = "transition$imageView"
            val sources = ArrayList<PhotoViewerActivity.Photo>()
            for (`object` in list) {
                // thumbnail must return non-null here, because of the !! on its result.
                sources.add(PhotoViewerActivity.Photo(OSSImageUtil.thumbnail(`object`.toString(), imageView.width, imageView.height, 75)!!, `object`.toString()))
            }
            // The hosting context must be a PureBaseActivity; any other context fails this cast.
            PhotoViewerActivity.to(context as PureBaseActivity, imageView, sources, index, { _, _, _, _ -> })
        }
    }

    /**
     * Only a single-image post gets an explicit size; for any other count, width and height are
     * ignored. A null image list yields an empty grid.
     */
    private fun initDynamicImgvs(item: DynamicItemBean, width: Int, height: Int) {
        binding.photosContentView.setAdapter(imgAdapter)
        if (item.dynamicImgList?.size == 1) {
            binding.photosContentView.setSingleImgSize(width, height)
        }
        binding.photosContentView.setImageData(item.dynamicImgList?.map { it.imgUrl.toString() }?.toMutableList() ?: ArrayList<String>())
    }

    /**
     * Must run before every other public method, because the click handlers and the video methods
     * read the itemView.tag set on the next line. Each view whose visibility depends on the item
     * is set both ways, so views from a previously bound item do not stay visible.
     */
    fun bind(item: DynamicItemBean) {
        itemView.tag = item

        // The poster's avatar and frame are drawn at 43 dp.
        binding.imgDynamicPopularHead.bind(item.profilePicture, item.headframeUrl, Util.dpToPx(43))

        binding.txtDynamicReal.visibility = if (item.realPersonStatus == 1) View.VISIBLE else View.GONE
        val isShowVip = item.vipFlag == 1
        binding.vipFlag.visibility = if (isShowVip) View.VISIBLE else View.GONE

        // The width left for the nickname is screen width minus 128 dp, or minus 152 dp when the
        // VIP badge shows. On a 1080 px screen where dpToPx(152) is 456, NickNameUtil gets 624 px
        // to fit the name, measured with this TextView's paint.
        val realNickNameWidth = Util.screenWidth - Util.dpToPx(24 + 104 + if (isShowVip) 24 else 0)
        val sequence = NickNameUtil.calc(realNickNameWidth, item.nickName, binding.txtDynamicPopularNickname.paint)
        binding.txtDynamicPopularNickname.text = sequence
        // The literal is a Long, and toInt keeps its ARGB bits as an opaque colour int.
        binding.txtDynamicPopularNickname.setTextColor(0xFF323333.toInt())

        setSex(item)

        // Null or empty content hides the text view entirely.
        if (TextUtils.isEmpty(item.dynamicContent)) {
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }

        // The relative time is computed from the clock at bind time and stays fixed until the item
        // is bound again. When a position exists, the text becomes position + "." + time.
        if (TextUtils.isEmpty(item.position)) {
            binding.txtDynamicPopularAddressAndTime.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text = item.position + "." + TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
        }

        setZan(item)

        // dynamicType chooses the media area. 2 hides every media view, 0 shows and sizes the
        // image grid, and any other value is treated as video.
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

            // The video size and URL come from the first entry of dynamicImgList; a missing entry
            // gives 0 by 0 and a null URL.
            val realWidth = item.dynamicImgList?.firstOrNull()?.width ?: 0
            val realHeight = item.dynamicImgList?.firstOrNull()?.height ?: 0
            val videoUrl = item.dynamicImgList?.firstOrNull()?.imgUrl
            cacluVideoWidth(realWidth, realHeight, videoUrl, item.videoCoverPicture)
        }

        // The interaction panel is hidden only when there are neither praises nor comments.
        if (item.praiseMemberInfos.isNullOrEmpty() && item.commentTopThreeList.isNullOrEmpty()) {
            binding.conDynamicPopularComment.visibility = View.GONE
        } else {
            binding.conDynamicPopularComment.visibility = View.VISIBLE

            if (item.praiseMemberInfos.isNullOrEmpty()) {
                binding.praiseListView.visibility = View.GONE
            } else {
                binding.praiseListView.visibility = View.VISIBLE
                // The total praise count goes in alongside the member list. The click listener is
                // set again on each bind, but it is always the same instance.
                binding.praiseListView.setDatas(item.praiseMemberInfos, item.dynamicPraiseNum)
                binding.praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            }

            // The divider between the praise list and the comments shows only when both are
            // present.
            if (item.praiseMemberInfos.isNullOrEmpty() || item.commentTopThreeList.isNullOrEmpty()) {
                binding.vDynamicPopular.visibility = View.GONE
            } else {
                binding.vDynamicPopular.visibility = View.VISIBLE
            }

            // With no comments, all three rows and the more-comments label are hidden. The return
            // then leaves bind() entirely, so any code added after the comment rows is skipped for
            // such items.
            val items =
                    item.commentTopThreeList?.takeIf { it.isNotEmpty() } ?: run {
                        binding.conDynamicPopularCommentOne.visibility = View.GONE
                        binding.imgDynamicPopularCommentOne.visibility = View.GONE
                        binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                        binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                        binding.txtDynamicPopularCommentContentOne.visibility = View.GONE
                        binding.conDynamicPopularCommentTwo.visibility = View.GONE
                        binding.imgDynamicPopularCommentTwo.visibility = View.GONE
                        binding.txtDynamicPopularCommentNameTwo.visibility = View.GONE
                        binding.txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                        binding.txtDynamicPopularCommentContentTwo.visibility = View.GONE
                        binding.conDynamicPopularCommentThree.visibility = View.GONE
                        binding.imgDynamicPopularCommentThree.visibility = View.GONE
                        binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                        binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                        binding.txtDynamicPopularCommentContentThree.visibility = View.GONE
                        binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE
                        return
                    }

            // The row tag is assigned before the null check, so an absent comment clears the tag
            // left by an earlier item.
            val one = items.firstOrNull()
            binding.conDynamicPopularCommentOne.tag = one
            if (one == null) {
                binding.conDynamicPopularCommentOne.visibility = View.GONE
                binding.imgDynamicPopularCommentOne.visibility = View.GONE
                binding.txtDynamicPopularCommentNameOne.visibility = View.GONE
                binding.txtDynamicPopularCommentTimeOne.visibility = View.GONE
                binding.txtDynamicPopularCommentContentOne.visibility = View.GONE
            } else {
                // The long-press listener is attached only to rows that hold a comment.
                binding.conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)
                binding.conDynamicPopularCommentOne.visibility = View.VISIBLE
                binding.imgDynamicPopularCommentOne.visibility = View.VISIBLE
                binding.txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                binding.txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                binding.txtDynamicPopularCommentContentOne.visibility = View.VISIBLE

                // Comment avatars are drawn at 31 dp.
                binding.imgDynamicPopularCommentOne.bind(one.profilePicture, one.headframeUrl, Util.dpToPx(31))
                binding.txtDynamicPopularCommentNameOne.text = one.commentMemberNickName
                one.apply {
                    // A reply shows as three coloured segments. The fixed prefix is in #777777, a
                    // space plus the target's nickname in #939393, and a space plus the content in
                    // #777777. EmotionHelper then replaces emotion codes in the built text with
                    // drawables.
                    if (!TextUtils.isEmpty(this.toCommentMemberNickName)) {
                        val hui = "回复"
                        val huiColor = Util.getColor("#777777")

                        val name = " " + this.toCommentMemberNickName
                        val nameColor = Util.getColor("#939393")

                        val content = " " + this.commentContent
                        val contentColor = Util.getColor("#777777")

                        val spanny = Spanny()
                        spanny.append(hui, ForegroundColorSpan(huiColor))
                        spanny.append(name, ForegroundColorSpan(nameColor))
                        spanny.append(content, ForegroundColorSpan(contentColor))

                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(
                                spanny,
                                binding.txtDynamicPopularCommentContentOne.context,
                                0,
                                0,
                                0.8f
                        )
                    } else {
                        // A plain comment skips the prefix and colours but still goes through the
                        // same emotion replacement.
                        val spanny = Spanny(this.commentContent)
                        binding.txtDynamicPopularCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(
                                spanny,
                                binding.txtDynamicPopularCommentContentOne.context, 0, 0, 0.8f
                        )
                    }
                }

                // Like the post time, this relative time is fixed at bind time.
                binding.txtDynamicPopularCommentTimeOne.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), one.createTime)
            }

            // Rows two and three use bounds-checked access, so a list of one or two comments hides
            // the missing rows instead of failing.
            val two = items.let { if (it.size > 1) it[1] else null }
            binding.conDynamicPopularCommentTwo.tag = two
            if (two == null) {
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

                binding.imgDynamicPopularCommentTwo.bind(two.profilePicture, two.headframeUrl, Util.dpToPx(31))
                binding.txtDynamicPopularCommentNameTwo.text = two.commentMemberNickName
                two.apply {
                    if (!TextUtils.isEmpty(this.toCommentMemberNickName)) {
                        val hui = "回复"
                        val huiColor = Util.getColor("#777777")

                        val name = " " + this.toCommentMemberNickName
                        val nameColor = Util.getColor("#939393")

                        val content = " " + this.commentContent
                        val contentColor = Util.getColor("#777777")

                        val spanny = Spanny()
                        spanny.append(hui, ForegroundColorSpan(huiColor))
                        spanny.append(name, ForegroundColorSpan(nameColor))
                        spanny.append(content, ForegroundColorSpan(contentColor))

                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(
                                spanny,
                                binding.txtDynamicPopularCommentContentTwo.context,
                                0,
                                0,
                                0.8f
                        )
                    } else {
                        val spanny = Spanny(this.commentContent)
                        binding.txtDynamicPopularCommentContentTwo.text = EmotionHelper.replaceEmotionToDrawable(
                                spanny,
                                binding.txtDynamicPopularCommentContentTwo.context, 0, 0, 0.8f
                        )
                    }
                }

                binding.txtDynamicPopularCommentTimeTwo.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), two.createTime)
            }

            // Row three repeats the logic of rows one and two, so any change to row formatting
            // must be made in all three places.
            val three = items.let { if (it.size > 2) it[2] else null }
            binding.conDynamicPopularCommentThree.tag = three
            when (three) {
                null -> {
                    binding.conDynamicPopularCommentThree.visibility = View.GONE
                    binding.imgDynamicPopularCommentThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.GONE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.GONE
                }
                else -> {
                    binding.conDynamicPopularCommentThree.setOnLongClickListener(onLongClickListener)
                    binding.conDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.imgDynamicPopularCommentThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentNameThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentTimeThree.visibility = View.VISIBLE
                    binding.txtDynamicPopularCommentContentThree.visibility = View.VISIBLE

                    binding.imgDynamicPopularCommentThree.bind(
                        three.profilePicture,
                        three.headframeUrl,
                        Util.dpToPx(31)
                    )
                    binding.txtDynamicPopularCommentNameThree.text = three.commentMemberNickName
                    three.apply {
                        if (!TextUtils.isEmpty(toCommentMemberNickName)) {
                            val hui = "回复"
                            val huiColor = Util.getColor("#777777")

                            val name = " " + this.toCommentMemberNickName
                            val nameColor = Util.getColor("#939393")

                            val content = " " + this.commentContent
                            val contentColor = Util.getColor("#777777")

                            val spanny = Spanny()
                            spanny.append(hui, ForegroundColorSpan(huiColor))
                            spanny.append(name, ForegroundColorSpan(nameColor))
                            spanny.append(content, ForegroundColorSpan(contentColor))

                            binding.txtDynamicPopularCommentContentThree.text =
                                EmotionHelper.replaceEmotionToDrawable(
                                    spanny,
                                    binding.txtDynamicPopularCommentContentThree.context,
                                    0,
                                    0,
                                    0.8f
                                )
                        } else {
                            val spanny = Spanny(this.commentContent)
                            binding.txtDynamicPopularCommentContentThree.text =
                                EmotionHelper.replaceEmotionToDrawable(
                                    spanny,
                                    binding.txtDynamicPopularCommentContentThree.context,
                                    0,
                                    0,
                                    0.8f
                                )
                        }
                    }

                    binding.txtDynamicPopularCommentTimeThree.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), three.createTime)
                }
            }

            // The label appears only when the total comment count exceeds the three rows that can
            // be shown. With a count of 4, the text is built with 4 inserted between the two fixed
            // parts.
            if (item.dynamicCommentNum > 3) {
                binding.txtDynamicPopularCommentMoreNum.visibility = View.VISIBLE
                binding.txtDynamicPopularCommentMoreNum.text = "查看" + item.dynamicCommentNum + "条评论 >"
            } else {
                binding.txtDynamicPopularCommentMoreNum.visibility = View.GONE
            }

        }
    }

    /**
     * Only dynamicType 1 starts playback, although bind() shows the video views for every type
     * other than 0 and 2. INVISIBLE rather than GONE keeps the cover and play icon occupying their
     * space while the player shows.
     */
    fun tryPlayVideoUrl() {
        val item = itemView.tag as? DynamicItemBean ?: return
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            // Nothing plays when the first list entry or its URL is missing, even though the
            // player views have already been made visible.
            item.dynamicImgList?.firstOrNull()?.imgUrl?.let {
                binding.localVideoView.play(it)
            }
        }
    }

    /**
     * Reverses tryPlayVideoUrl: the cover and play icon come back and the player is hidden and
     * paused. It does nothing before bind() or for other types.
     */
    fun tryPauseVideo() {
        val item = itemView.tag as? DynamicItemBean ?: return
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.VISIBLE
            binding.imgDynamicPopularPlay.visibility = View.VISIBLE
            binding.localVideoView.visibility = View.INVISIBLE
            binding.localVideoViewWai.visibility = View.INVISIBLE
            binding.localVideoView.pause()
        }
    }

    /**
     * Performs the same view swap as tryPlayVideoUrl, but continues the existing playback instead
     * of starting from a URL.
     */
    fun tryResumeVideo() {
        val item = itemView.tag as? DynamicItemBean ?: return
        if (item.dynamicType == 1) {
            binding.imgDynamicPopularThumb.visibility = View.INVISIBLE
            binding.imgDynamicPopularPlay.visibility = View.INVISIBLE
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoViewWai.visibility = View.VISIBLE
            binding.localVideoView.resume()
        }
    }

    fun release() {

    }

    /**
     * For one image, the image is first scaled to fit inside 273 by 231 dp, keeping its aspect
     * ratio. If the width then exceeds screen width minus 118 dp, both sides shrink by the same
     * pixel amount. Example, if dpToPx multiplies by 3 on a 1080 px screen: a 1000 by 500 image
     * gives scale min(819/1000, 693/500) = 0.819, so the target is 819 by 409; maxWidth is 726 and
     * diff is 93, giving a final 726 by 316.
     */
    private fun cacluImgWidth(item: DynamicItemBean) {
        if (item.dynamicImgList?.size == 1) {
            val realWidth = item.dynamicImgList?.firstOrNull()?.width ?: 0
            val realHeight = item.dynamicImgList?.firstOrNull()?.height ?: 0

            val scale = min(Util.dpToPx(273).toFloat() / realWidth.toFloat(), Util.dpToPx(231).toFloat() / realHeight.toFloat())

            val targetWidth = (realWidth.toFloat() * scale).toInt()
            val targetHeight = (realHeight.toFloat() * scale).toInt()

            val maxWidth = Util.screenWidth - Util.dpToPx(54 * 2 + 10)

            val diff = if (targetWidth > maxWidth) targetWidth - maxWidth else 0

            // The container and the grid receive the same size.
            val lp = binding.conDynamicPopularPlay.layoutParams as ConstraintLayout.LayoutParams
            lp.width = targetWidth - diff
            lp.height = targetHeight - diff
            binding.conDynamicPopularPlay.layoutParams = lp

            val lp3 = binding.photosContentView.layoutParams as ConstraintLayout.LayoutParams
            lp3.width = lp.width
            lp3.height = lp.height
            // initDynamicImgvs gets the computed size before the params are assigned back. lp3 is
            // the same object, so the assignment only makes the view lay out again.
            initDynamicImgvs(item, lp3.width, lp3.height)
            binding.photosContentView.layoutParams = lp3
        } else {
            // With several images, or none, both views take the full available width and -2, which
            // is WRAP_CONTENT, as their height. The grid then sizes itself from its content.
            val maxWidth = Util.screenWidth - Util.dpToPx(54 * 2 + 10)

            val lp1 = binding.conDynamicPopularPlay.layoutParams as ConstraintLayout.LayoutParams
            lp1.width = maxWidth
            lp1.height = -2
            binding.conDynamicPopularPlay.layoutParams = lp1

            val lp3 = binding.photosContentView.layoutParams as ConstraintLayout.LayoutParams
            lp3.width = maxWidth
            lp3.height = -2
            initDynamicImgvs(item, 0, 0)
            binding.photosContentView.layoutParams = lp3
        }
    }

    /**
     * Fits the video size into 273 by 231 dp while keeping its aspect ratio, without the
     * screen-width cap used for images. The container, cover, outer frame and player all get that
     * same size. Example, if dpToPx multiplies by 3: 720 by 1280 gives scale min(819/720,
     * 693/1280) ≈ 0.541, so about 389 by 693 px.
     */
    private fun cacluVideoWidth(realWidth: Int, realHeight: Int, videoUrl: String?, videoCoverPicture: String?) {
        val scale = min(Util.dpToPx(273).toFloat() / realWidth.toFloat(), Util.dpToPx(231).toFloat() / realHeight.toFloat())
        val targetWidth = (realWidth.toFloat() * scale).toInt()
        val targetHeight = (realHeight.toFloat() * scale).toInt()

        val lp = binding.conDynamicPopularPlay.layoutParams as ConstraintLayout.LayoutParams
        lp.width = targetWidth
        lp.height = targetHeight
        binding.conDynamicPopularPlay.layoutParams = lp

        val lp1 = binding.imgDynamicPopularThumb.layoutParams as ConstraintLayout.LayoutParams
        lp1.width = lp.width
        lp1.height = lp.height
        // Without a cover URL, Glide is asked to load the video URL itself, showing the
        // placeholder while loading and on error. Otherwise the cover goes through the shared load
        // extension.
        if (videoCoverPicture.isNullOrEmpty()) {
            Glide.with(binding.imgDynamicPopularThumb).load(videoUrl).apply(
                RequestOptions().error(R.drawable.chat_image_message_placeholder).placeholder(R.drawable.chat_image_message_placeholder)
            ).into(binding.imgDynamicPopularThumb)
        } else {
            binding.imgDynamicPopularThumb.load(videoCoverPicture)
        }

        binding.imgDynamicPopularThumb.layoutParams = lp1

        val lp2 = binding.localVideoViewWai.layoutParams as ConstraintLayout.LayoutParams
        lp2.width = lp.width
        lp2.height = lp.height
        binding.localVideoViewWai.layoutParams = lp2

        val lp3 = binding.localVideoView.layoutParams as ConstraintLayout.LayoutParams
        lp3.width = lp.width
        lp3.height = lp.height
        binding.localVideoView.layoutParams = lp3
    }

    /**
     * isPraise == 1 picks the liked icon and any other value the unliked one; both counters are
     * written as plain numbers. setCompoundDrawables draws the icon with whatever bounds it
     * already has.
     */
    private fun setZan(item: DynamicItemBean) {
        if (item.isPraise == 1) {
            val drawable = Util.getDrawable(R.mipmap.img_dynamic_liked)
            binding.imgDynamicPopularLike.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = Util.getDrawable(R.mipmap.img_dynamic_unlike)
            binding.imgDynamicPopularLike.setCompoundDrawables(drawable, null, null, null)
        }

        binding.imgDynamicPopularLike.text = item.dynamicPraiseNum.toString()
        binding.imgDynamicPopularComment.text = item.dynamicCommentNum.toString()
    }

    /**
     * An age of 0 hides the badge. Gender 1 selects the boy icon and plate, and any other value
     * selects the girl ones. setBounds is needed because setCompoundDrawables uses the drawable's
     * own bounds, which are empty unless set.
     */
    private fun setSex(item: DynamicItemBean) {
        binding.txtDynamicPopularSex.visibility = if (item.age == 0) View.GONE else View.VISIBLE
        drawableSex = if (item.gender == 1) {
            Util.getDrawable(R.mipmap.icon_boy)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
        } else {
            Util.getDrawable(R.mipmap.icon_girl)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
        }
        binding.txtDynamicPopularSex.setCompoundDrawables(drawableSex, null, null, null)
        binding.txtDynamicPopularSex.setBackgroundResource(
            if (item.gender == 1) R.drawable.shape_boy_plate else R.drawable.shape_girl_plate
        )
        // The text is set whatever the visibility, so a hidden badge still holds "0".
        binding.txtDynamicPopularSex.text = item.age.toString()
    }
}
