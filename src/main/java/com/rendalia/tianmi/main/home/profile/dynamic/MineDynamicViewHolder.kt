/*
 * Binds one post (a DynamicItemBean) into a RecyclerView row: author avatar, nickname, age and
 * gender badge, text, place and elapsed time, like state, an image grid or a video cover, a praise
 * list and up to three comment rows. Every tap or long press goes out through the single callback
 * as a string event key plus a payload: itemView for card-level actions, a DynamicComment for
 * comment rows, a member id for praise entries. bind stores the item in itemView.tag and each
 * comment in its row's tag, and the listeners, created once per holder, read those tags when they
 * fire. Video playback is driven from outside through playVideoUrl, pauseVideo and release, which
 * swap the cover and play icon against the video view.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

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
import kotlinx.android.synthetic.main.item_dynamic_popular.*

class MineDynamicViewHolder(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
): RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Listeners are attached once per holder rather than on every bind, because a recycled holder
    // is rebound many times. Card-level events send itemView as the payload, so the receiver
    // reaches the current item through its tag.
    init {
        itemView.setOnClickCallback {
            callback("item_square_click", itemView)
        }

        imgDynamicPopularMore.setOnClickCallback {
            callback.invoke("item_more_click", itemView)
        }
        imgDynamicPopularHead.setOnClickCallback {
            callback.invoke("item_info_click", itemView)
        }
        imgDynamicPopularComment.setOnClickCallback {
            callback.invoke("item_comment_click", itemView)
        }
        imgDynamicPopularLike.setOnClickCallback {
            callback.invoke("item_like_click", itemView)
        }
        localVideoView.setOnClickCallback {
            callback.invoke("item_video_play_click", itemView)
        }

        // The as? cast gives null when bind left this row's tag empty because there is no comment
        // at that index, and in that case no event is sent.
        conDynamicPopularCommentOne.setOnClickCallback {
            (conDynamicPopularCommentOne.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
        conDynamicPopularCommentTwo.setOnClickCallback {
            (conDynamicPopularCommentTwo.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
        conDynamicPopularCommentThree.setOnClickCallback {
            (conDynamicPopularCommentThree.tag as? DynamicComment)?.let {
                callback.invoke("item_comment_reply_click", it)
            }
        }
    }

    // The position indexes into praiseMemberInfos of whichever item bind last stored in
    // itemView.tag. The cast is not nullable, so a praise click before any bind would throw. If
    // the list is null, the payload is null.
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener{
        override fun onClick(position: Int) {
            val dynamicItemBean = itemView.tag as DynamicItemBean
            callback.invoke("item_praise_click", dynamicItemBean.praiseMemberInfos?.get(position)?.memberId)
        }

    }

    // One long-press listener is shared by the three comment rows and picks the row by view id.
    // bind attaches it only to rows that hold a comment, and rows without one are GONE and get no
    // touches, so the non-null casts below find a DynamicComment. Returning true consumes the long
    // press, so the row's click callback does not also fire.
    private val onLongClickListener = object : View.OnLongClickListener{
        override fun onLongClick(view: View?): Boolean {
            when(view?.id){
                R.id.conDynamicPopularCommentOne -> {
                    (conDynamicPopularCommentOne.tag as DynamicComment).let {
                        callback.invoke("item_comment_delete_onlongclick", it)
                    }
                }
                R.id.conDynamicPopularCommentTwo -> {
                    (conDynamicPopularCommentTwo.tag as DynamicComment).let {
                        callback.invoke("item_comment_delete_onlongclick", it)
                    }
                }
                R.id.conDynamicPopularCommentThree -> {
                    (conDynamicPopularCommentThree.tag as DynamicComment).let {
                        callback.invoke("item_comment_delete_onlongclick", it)
                    }
                }
            }
            return true
        }

    }

    // A single adapter instance lives for the holder's lifetime and is handed to
    // photos_content_view again on every bind that has images.
    private val imgAdapter = MineDynamicViewHolderImgAdapterClosure()

    // An empty image list hides the grid. With exactly one image, its width and height (0 when
    // missing) are passed so the grid can size that image alone. Each URL is turned into a string
    // through a template before being handed over as a mutable list.
    private fun initDynamicImgvs(item: DynamicItemBean) {
        if (item.dynamicImgList.isEmpty()){
            photos_content_view.visibility = View.GONE
        }else{
            photos_content_view.setAdapter(imgAdapter)

            if (item.dynamicImgList.size == 1){
                photos_content_view.setSingleImgSize(item.dynamicImgList.firstOrNull()?.width ?: 0,item.dynamicImgList.firstOrNull()?.height ?: 0)
            }
            photos_content_view.setImageData(item.dynamicImgList.map { "${it.imgUrl}" }.toMutableList())

        }
    }

    // Every view below gets an explicit visibility in both branches, because a recycled holder
    // still shows whatever the previous item set. The tag is written first, since the praise and
    // card listeners read it.
    fun bind(item: DynamicItemBean){
        itemView.tag = item
        imgDynamicPopularHead.load(ImageCached.thumbnail(item.profilePicture, dpToPx(43)), transformation = Injections.transformCropCircle)
        txtDynamicPopularNickname.text = item.nickName
        // An age of 0 hides the badge. A gender of 1 picks the boy background and any other value
        // picks the girl background.
        txtDynamicPopularSex.visibility = if (item.age == 0) View.GONE else View.VISIBLE
        txtDynamicPopularSex.setBackgroundResource(if (item.gender == 1) R.mipmap.img_home_item_boy else R.mipmap.img_home_item_girl)
        txtDynamicPopularSex.text = item.age.toString()

        if (TextUtils.isEmpty(item.dynamicContent)){
            txtDynamicPopularContent.visibility = View.GONE
        }else{
            txtDynamicPopularContent.visibility = View.VISIBLE
            txtDynamicPopularContent.text = item.dynamicContent
        }
        // With position "Park" the line reads "Park." followed by the elapsed-time text. An empty
        // or null position shows only the elapsed time, computed from the current clock and
        // createTime.
        if (TextUtils.isEmpty(item.position)){
            txtDynamicPopularAddressAndTime.text = TimeUtils.testPassedTime(System.currentTimeMillis(),item.createTime)
        }else{
            txtDynamicPopularAddressAndTime.text = item.position + "." + TimeUtils.testPassedTime(System.currentTimeMillis(),item.createTime)
        }

        // Only isPraise == 1 shows the liked icon. Any other value shows the unliked icon.
        imgDynamicPopularLike.setImageResource(if(item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike)

        // dynamicType 2 hides the whole media block. 0 shows the image grid, and any other value
        // takes the video branch.
        if(item.dynamicType == 2){
            conDynamicPopularPlay.visibility = View.GONE
        }else{
            conDynamicPopularPlay.visibility = View.VISIBLE
            //播放内容

            if (item.dynamicType == 0) {//图片
                photos_content_view.visibility = View.VISIBLE
                localVideoView.visibility = View.GONE
                imgDynamicPopularThumb.visibility = View.GONE
                imgDynamicPopularPlay.visibility = View.GONE
                initDynamicImgvs(item)
            }else{//视频
                photos_content_view.visibility = View.GONE
                localVideoView.visibility = View.VISIBLE
                imgDynamicPopularThumb.visibility = View.VISIBLE
                imgDynamicPopularPlay.visibility = View.VISIBLE
                // The cover is requested before the outline is set, and clipToOutline makes the
                // video surface follow the shape that TextureVideoViewOutlineProvider(4f)
                // supplies.
                loadVideoThumb(item.videoUrl)
                localVideoView.outlineProvider = TextureVideoViewOutlineProvider(4f)
                localVideoView.clipToOutline = true
            }
        }

        // The social section appears when there are praises or comments or both. The divider
        // vDynamicPopular further down appears only when both are present, to separate the praise
        // list from the comments.
        if (item.praiseMemberInfos.isNullOrEmpty() && item.commentTopThreeList.isNullOrEmpty()){
            conDynamicPopularComment.visibility = View.GONE
        }else{
            conDynamicPopularComment.visibility = View.VISIBLE
            if (item.praiseMemberInfos.isNullOrEmpty()){
                praiseListView.visibility = View.GONE
            }else{
                praiseListView.visibility = View.VISIBLE
                // The list and the total praise count are passed separately, so the count can
                // differ from the number of members listed. The item listener is re-set on each
                // bind.
                praiseListView.setDatas(item.praiseMemberInfos,item.dynamicPraiseNum)
                praiseListView.setOnItemClickListener(praiseOnItemCLickListener)
            }

            if (!item.praiseMemberInfos.isNullOrEmpty() && !item.commentTopThreeList.isNullOrEmpty()){
                vDynamicPopular.visibility = View.VISIBLE
            }else{
                vDynamicPopular.visibility = View.GONE
            }

            // With no comments, all three rows and the "more comments" link are hidden together.
            if (item.commentTopThreeList.isNullOrEmpty()) {
                conDynamicPopularCommentOne.visibility = View.GONE
                imgDynamicPopularCommentOne.visibility = View.GONE
                txtDynamicPopularCommentNameOne.visibility = View.GONE
                txtDynamicPopularCommentTimeOne.visibility = View.GONE
                txtDynamicPopularCommentContentOne.visibility = View.GONE
                conDynamicPopularCommentTwo.visibility = View.GONE
                imgDynamicPopularCommentTwo.visibility = View.GONE
                txtDynamicPopularCommentNameTwo.visibility = View.GONE
                txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                txtDynamicPopularCommentContentTwo.visibility = View.GONE

                conDynamicPopularCommentThree.visibility = View.GONE
                imgDynamicPopularCommentThree.visibility = View.GONE
                txtDynamicPopularCommentNameThree.visibility = View.GONE
                txtDynamicPopularCommentTimeThree.visibility = View.GONE

                txtDynamicPopularCommentContentThree.visibility = View.GONE
                txtDynamicPopularCommentMoreNum.visibility = View.GONE
            }else{
                // Each row's tag is written even when it is null, so a recycled row cannot keep
                // the previous item's comment for its click and long-press handlers.
                val commentOne = item.commentTopThreeList?.firstOrNull()
                conDynamicPopularCommentOne.tag = commentOne
                if (commentOne == null){
                    conDynamicPopularCommentOne.visibility = View.GONE
                    imgDynamicPopularCommentOne.visibility = View.GONE
                    txtDynamicPopularCommentNameOne.visibility = View.GONE
                    txtDynamicPopularCommentTimeOne.visibility = View.GONE
                    txtDynamicPopularCommentContentOne.visibility = View.GONE

                    // Each of the three row blocks sets the more-count link's visibility in turn,
                    // so the third block decides the result: the link shows only when a third
                    // comment exists. For example, 2 comments end with it GONE and 3 comments end
                    // with it VISIBLE.
                    txtDynamicPopularCommentMoreNum.visibility = View.GONE
                }else{
                    conDynamicPopularCommentOne.setOnLongClickListener(onLongClickListener)

                    conDynamicPopularCommentOne.visibility = View.VISIBLE
                    imgDynamicPopularCommentOne.visibility = View.VISIBLE
                    txtDynamicPopularCommentNameOne.visibility = View.VISIBLE
                    txtDynamicPopularCommentTimeOne.visibility = View.VISIBLE
                    txtDynamicPopularCommentContentOne.visibility = View.VISIBLE

                    txtDynamicPopularCommentMoreNum.visibility = View.GONE

                    imgDynamicPopularCommentOne.load(ImageCached.thumbnail(commentOne.profilePicture, dpToPx(31)), transformation = Injections.transformCropCircle)
                    txtDynamicPopularCommentNameOne.text = commentOne.commentMemberNickName
                    // For a reply, the content reads "回复 <target name> <content>", with the target
                    // name in the darker #323333 and the rest in #7B7B7B. Without a target, the
                    // plain content is shown.
                    if (!TextUtils.isEmpty(commentOne.toCommentMemberNickName)){
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" " + commentOne.toCommentMemberNickName, ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" " + commentOne.commentContent, ForegroundColorSpan(getColor("#7B7B7B")))
                        txtDynamicPopularCommentContentOne.text = spanny
                    }else{
                        txtDynamicPopularCommentContentOne.text = commentOne.commentContent
                    }
                    txtDynamicPopularCommentTimeOne.text = TimeUtils.testPassedTime(System.currentTimeMillis(),commentOne.createTime)
                }

                // getOrNull returns null when the list has fewer than two entries, which sends the
                // row into the hidden branch instead of throwing.
                val commentTwo = item.commentTopThreeList?.getOrNull(1)
                conDynamicPopularCommentTwo.tag = commentTwo
                if (commentTwo == null){
                    conDynamicPopularCommentTwo.visibility = View.GONE
                    imgDynamicPopularCommentTwo.visibility = View.GONE
                    txtDynamicPopularCommentNameTwo.visibility = View.GONE
                    txtDynamicPopularCommentTimeTwo.visibility = View.GONE
                    txtDynamicPopularCommentContentTwo.visibility = View.GONE

                    txtDynamicPopularCommentMoreNum.visibility = View.GONE
                }else{
                    conDynamicPopularCommentTwo.setOnLongClickListener(onLongClickListener)

                    conDynamicPopularCommentTwo.visibility = View.VISIBLE
                    imgDynamicPopularCommentTwo.visibility = View.VISIBLE
                    txtDynamicPopularCommentNameTwo.visibility = View.VISIBLE
                    txtDynamicPopularCommentTimeTwo.visibility = View.VISIBLE
                    txtDynamicPopularCommentContentTwo.visibility = View.VISIBLE

                    txtDynamicPopularCommentMoreNum.visibility = View.GONE

                    imgDynamicPopularCommentTwo.load(ImageCached.thumbnail(commentTwo.profilePicture, dpToPx(31)), transformation = Injections.transformCropCircle)
                    txtDynamicPopularCommentNameTwo.text = commentTwo.commentMemberNickName
                    if (!TextUtils.isEmpty(commentTwo.toCommentMemberNickName)){
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" " + commentTwo.toCommentMemberNickName, ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" " + commentTwo.commentContent, ForegroundColorSpan(getColor("#7B7B7B")))
                        txtDynamicPopularCommentContentTwo.text = spanny
                    }else{
                        txtDynamicPopularCommentContentTwo.text = commentTwo.commentContent
                    }
                    txtDynamicPopularCommentTimeTwo.text = TimeUtils.testPassedTime(System.currentTimeMillis(),commentTwo.createTime)
                }

                // The third slot follows the same rules as the first two. It also turns the
                // more-count link on, since this is the last block to touch it.
                val commentThree = item.commentTopThreeList?.getOrNull(2)
                conDynamicPopularCommentThree.tag = commentThree
                if (commentThree == null){
                    conDynamicPopularCommentThree.visibility = View.GONE
                    imgDynamicPopularCommentThree.visibility = View.GONE
                    txtDynamicPopularCommentNameThree.visibility = View.GONE
                    txtDynamicPopularCommentTimeThree.visibility = View.GONE
                    txtDynamicPopularCommentContentThree.visibility = View.GONE

                    txtDynamicPopularCommentMoreNum.visibility = View.GONE
                }else{
                    conDynamicPopularCommentThree.setOnLongClickListener(onLongClickListener)

                    conDynamicPopularCommentThree.visibility = View.VISIBLE
                    imgDynamicPopularCommentThree.visibility = View.VISIBLE
                    txtDynamicPopularCommentNameThree.visibility = View.VISIBLE
                    txtDynamicPopularCommentTimeThree.visibility = View.VISIBLE
                    txtDynamicPopularCommentContentThree.visibility = View.VISIBLE

                    txtDynamicPopularCommentMoreNum.visibility = View.VISIBLE

                    imgDynamicPopularCommentThree.load(ImageCached.thumbnail(commentThree.profilePicture, dpToPx(31)), transformation = Injections.transformCropCircle)
                    txtDynamicPopularCommentNameThree.text = commentThree.commentMemberNickName
                    if (!TextUtils.isEmpty(commentThree.toCommentMemberNickName)){
                        val spanny = Spanny()
                        spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
                        spanny.append(" " + commentThree.toCommentMemberNickName, ForegroundColorSpan(getColor("#323333")))
                        spanny.append(" " + commentThree.commentContent, ForegroundColorSpan(getColor("#7B7B7B")))
                        txtDynamicPopularCommentContentThree.text = spanny
                    }else{
                        txtDynamicPopularCommentContentThree.text = commentThree.commentContent
                    }
                    txtDynamicPopularCommentTimeThree.text = TimeUtils.testPassedTime(System.currentTimeMillis(),commentThree.createTime)
                }

                // The text uses the post's total dynamicCommentNum rather than the list size. For
                // example, 12 yields "查看12条评论 >". It is set whenever comments exist, but it is
                // only visible when the third slot is filled.
                txtDynamicPopularCommentMoreNum.text = "查看" + item.dynamicCommentNum +"条评论 >"
            }
        }

    }

    // Hiding the cover and play icon before starting lets the video surface show through. Nothing
    // in bind calls this; the owner of the holder calls it with the URL to play.
    fun playVideoUrl(url:String){
        imgDynamicPopularThumb.visibility = View.GONE
        imgDynamicPopularPlay.visibility = View.GONE
        localVideoView.playRemoteUrl(url)
    }

    // Restores the cover and play icon over the paused frame, reversing playVideoUrl.
    fun pauseVideo(){
        imgDynamicPopularThumb.visibility = View.VISIBLE
        imgDynamicPopularPlay.visibility = View.VISIBLE
        localVideoView.videoPause()
    }

    // Frees the video view's player. bind never calls this, so the owner must call it when the
    // row's video is no longer needed.
    fun release(){
        localVideoView.release()
    }

    /**
     * 加载视频封面
     */
    private fun loadVideoThumb(videoUrl: String?) {
        // Glide is given the video URL directly and loads into the cover view. It shows the
        // default head image while loading and a flat #cccccc drawable if loading fails.
        Glide.with(imgDynamicPopularThumb)
            .load(videoUrl)
            .apply(
                RequestOptions()
                    .error(ColorDrawable(getColor("#cccccc")))
                    .placeholder(R.mipmap.img_default_head)
            )
            .into(imgDynamicPopularThumb)
    }

}
