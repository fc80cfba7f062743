/*
 * Renders the top card of a dynamic-details list: avatar, VIP and noble badges, nickname,
 * gender-age badge, text, place and elapsed time, like and comment counts, pictures or video, and
 * comments. bind stores the item in itemView.tag. Every click listener and video method reads the
 * item back from there, so bind must run before them. Clicks do no work here: each passes a string
 * key and the item or a member id to the owner's callback. Video goes through DynamicVideoHelper,
 * and the video icon is hidden while playing and shown when paused.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.LayoutDynamicDetailTopBinding
import com.rendalia.tianmi.main.chatup.ChatupHelper
import com.rendalia.tianmi.main.dynamic.DynamicVideoHelper
import com.rendalia.tianmi.widgets.dynamic.PraiseListView
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanUtil
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

class DynamicDetailsTopViewHolder(parent: ViewGroup,
                                  private val callback: (method: String, arg: Any?) -> Unit,
                                  private val binding: LayoutDynamicDetailTopBinding = LayoutDynamicDetailTopBinding.inflate(
                                          LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed once per holder, on first use. It is true only when the config flag is on and the
     * current user's gender is 2. When true, setChatUpIcon hides the chat-up button.
     */
    private val chatUpV3Enable by lazy {
        AppConfigs.get().chatUpV3Enable && Util.self().gender == 2
    }

    /**
     * position indexes the bound item's praiseMemberInfos. A null list or null entry sends a null
     * memberId to the callback.
     */
    private val praiseOnItemCLickListener = object : PraiseListView.OnItemClickListener {
        override fun onClick(position: Int) {
            val item = itemView.tag as DynamicItemBean
            callback("DETAILS_PRIASE_CLICK", item.praiseMemberInfos?.get(position)?.memberId)
        }
    }

    /**
     * Listeners are set once per holder, not on each bind, so they read whichever item is bound at
     * click time. Head, like, comment and more use a safe cast and pass null if nothing is bound.
     * Chat-up and letter need a bound item.
     */
    init {
        binding.imgDynamicPopularHead.setOnClickCallback { callback("DETAILS_HEAD_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularLike.setOnClickCallback { callback("DETAILS_LIKE_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularComment.setOnClickCallback { callback("DETAILS_COMMENT_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularMore.setOnClickCallback { callback("DETAILS_MORE_MENU_CLICK", itemView.tag as? DynamicItemBean) }
        binding.chatUpButton.setOnClickCallback {
            val item = itemView.tag as DynamicItemBean
            callback("CHAT_UP_CLICK", item)
        }
        binding.letterButton.setOnClickCallback {
            val item = itemView.tag as DynamicItemBean
            callback("LETTER_CLICK", item)
        }
    }

    fun bind(item: DynamicItemBean) {
        itemView.tag = item
        binding.imgDynamicPopularHead.bind(item.profilePicture, item.headframeUrl, Util.dpToPx(43))
        // A null nobleLevel counts as 0, so there is no noble badge.
        val nobility = (item.nobleLevel ?: 0) > 0
        val vip = item.vipFlag == 1
        binding.vipFlag.visibility = if (vip) View.VISIBLE else View.GONE
        binding.nobleLevelFlag.visibility = if (nobility) View.VISIBLE else View.GONE
        binding.nobleLevelFlag.setImageBitmap(UserInfoSpanUtil.provideUserVipLvSpan(item.nobleLevel))
        binding.txtDynamicReal.visibility = if (item.realPersonStatus == 1) View.VISIBLE else View.GONE
        // Reserves 128dp plus 48dp for the noble badge and 24dp for the VIP badge. With both
        // badges that is 200dp; if that is 600px on a 1080px screen, the nickname gets 480px.
        val nickNameMaxWidth = (Util.getScreenWidth() - Util.dpToPx((if (nobility) 48 else 0) + (if (vip) 24 else 0) + 128))
        binding.txtDynamicPopularNickname.text = UserInfoSpanUtil.appendUserNickNameSpan(Spanny(),
                NickNameUtil.calc(nickNameMaxWidth, item.nickName ?: "", binding.txtDynamicPopularNickname.paint),
                item.nobleLevel)
        binding.txtDynamicPopularNickname.setTextColor(0xFF323333.toInt())
        setSex(item)
        setChatUpIcon(item)
        if (TextUtils.isEmpty(item.dynamicContent)) {
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }
        // With no position, only the elapsed time is shown. Otherwise it is position, then ".",
        // then the time.
        if (TextUtils.isEmpty(item.position)) {
            binding.txtDynamicPopularAddressAndTime
                    .setText(TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime))
        } else {
            binding.txtDynamicPopularAddressAndTime
                    .setText(item.position + "." + TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime))
        }
        setZan(item)
        // Type 2 hides the picture area. The video methods treat type 1 as video.
        if (item.dynamicType == 2) {
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.bind(item.dynamicType, item.dynamicImgList)
        }
        binding.layComments.bind(item, true)
        // No comments gives the fully rounded background; otherwise the top-rounded variant is
        // used. This check uses totalComment, while setZan shows dynamicCommentNum.
        binding.layComments.setBackgroundResource(if (item.totalComment <= 0) R.drawable.shape_f6f7f8_5 else R.drawable.shape_f6f7f8_5_top)
    }

    /**
     * Does nothing if no item is bound, if the type is not 1, or if the first media entry has no
     * URL.
     */
    fun tryResumeVideo() {
        val item = itemView.tag as? DynamicItemBean
        if (item == null) return
        if (item.dynamicType == 1) {
            val url = item.dynamicImgList?.firstOrNull()?.imgUrl
            if (url != null) {
                DynamicVideoHelper.play(binding.layPictures.binding.localVideoView, url)
                binding.layPictures.binding.videoIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Only type 1 pauses and shows the icon again. Needs a bound item.
     */
    fun tryPauseVideo() {
        val item = itemView.tag as DynamicItemBean
        if (item.dynamicType == 1) {
            DynamicVideoHelper.pause()
            binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Releases the player whatever the bound item's type.
     */
    fun tryReleaseVideo() {
        DynamicVideoHelper.release()
    }

    /**
     * Only isPraise == 1 shows the liked icon; any other value shows the unliked one.
     */
    private fun setZan( item: DynamicItemBean) {
        if (item.isPraise == 1) {
            binding.imgDynamicPopularLike.setCompoundDrawables(Util.getDrawable(R.mipmap.img_dynamic_liked), null, null, null)
        } else {
            binding.imgDynamicPopularLike.setCompoundDrawables(Util.getDrawable(R.mipmap.img_dynamic_unlike), null, null, null)
        }
        binding.imgDynamicPopularLike.text = item.dynamicPraiseNum.toString()
        binding.imgDynamicPopularComment.text = item.dynamicCommentNum.toString()
    }

    private fun setSex(item: DynamicItemBean) {
        val txt = Spanny()
        val bitmap: Bitmap? = UserInfoSpanUtil.provideGenderAgeSpan2(item.gender, item.age)
        if (bitmap != null) {
            txt.append("[gender#age]", VerticalImageSpan(Util.getAppContext(), bitmap))
        }
        // Visibility depends only on age, not on whether a badge bitmap was made. A nonzero age
        // with a null bitmap shows an empty view.
        binding.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
        binding.txtDynamicPopularSex.text = txt
    }

    private fun setChatUpIcon(item: DynamicItemBean) {
        // A member marked hidden is treated as status 2. Status 0 shows chat-up and any other
        // value shows letter. The checks below only hide buttons, so their order does not change
        // the result.
        val userChatUpStatus = if(ChatupHelper.isMarkHide(item.memberId)) 2 else item.chatUpStatus
        binding.chatUpButton.visibility = if(userChatUpStatus==0) View.VISIBLE else View.GONE
        binding.letterButton.visibility = if(userChatUpStatus==0) View.GONE else View.VISIBLE
        if(chatUpV3Enable) {
            binding.chatUpButton.visibility = View.GONE
        }
        if(item.memberId == Util.self().id) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.GONE
        }
        // 纯净模式下不显示搭讪
        if(AppUpdateUtil.appPureMode) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.GONE
        }
    }

}
