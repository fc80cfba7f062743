/*
 * Renders one feed post into a list row and turns taps on the row into actions. bind stores the
 * DynamicItemBean in itemView.tag, and every click handler and video method reads it back from
 * there, so bind must run before any of them can act on the current post. Some taps go back to the
 * owner through the callback as a string key plus the tag. Like, comment, avatar and row taps call
 * helpers or open screens directly. The video methods drive the DynamicVideoHelper player only for
 * posts whose dynamicType is 1.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.ItemDynamicPopularBinding
import com.rendalia.tianmi.main.chatup.ChatupHelper
import com.rendalia.tianmi.main.dynamic.DynamicHelper
import com.rendalia.tianmi.main.dynamic.DynamicVideoHelper
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanUtil
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.Spanny

/**
 * The binding defaults to a fresh inflation into parent without attaching it, as RecyclerView
 * expects; callback receives an event key and the row's current tag.
 */
class DynamicViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicPopularBinding = ItemDynamicPopularBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Evaluated once per holder on first use, so config or gender changes after that point are not
     * seen by this row.
     */
    private val chatUpV3Enable: Boolean by lazy {
        AppConfigs.get().chatUpV3Enable && Util.self().gender == 2
    }

    /**
     * Listeners are set once per holder and read the tag at click time, so a recycled holder acts
     * on whichever post was bound last.
     */
    init {
        ViewUtil.setOnClickCallback(binding.chatUpButton) {
            callback("CHAT_UP_CLICK", itemView.tag)
        }
        ViewUtil.setOnClickCallback(binding.letterButton) {
            callback("LETTER_CLICK", itemView.tag)
        }

        ViewUtil.setOnClickCallback(binding.imgDynamicPopularMore) {
            // Unlike the two keys above, this one passes null when the tag is not a
            // DynamicItemBean instead of the raw tag.
            callback("item_more_click", itemView.tag as? DynamicItemBean)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularLike) {
            val tag = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            // Sends a praise only when the post is not yet praised and has a nonzero id; nothing
            // here changes isPraise or the count, so the row shows the new state only after it is
            // bound again.
            if (tag.isPraise == 0 && tag.dynamicId != 0)
                DynamicHelper.requestDynamicPraise(tag.dynamicId, 1)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularComment) {
            // The tag is captured at tap time, so the comment goes to that post even if the row is
            // rebound while the input screen is open.
            val tag = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            InputActivity.start(
                it.context,
                true,
                48,
                "发表评论",
                "",
                false,
                false,
                object : InputActivity.InputListener {
                    override fun onInput(inputText: CharSequence) {
                        DynamicHelper.requestComment(
                            it.context,
                            getApi2(),
                            tag.dynamicId,
                            1,
                            inputText.toString(),
                            null
                        )
                    }
                }
            )
        }
        ViewUtil.setOnClickCallback(itemView) {
            val activity = ViewUtil.getActivity(it) as? PureBaseActivity ?: return@setOnClickCallback
            val tag = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            // Built from the view's string form, which includes its identity hash, so each row
            // view gets its own shared-element name for the details transition.
            itemView.transitionName = "transitionName$itemView"
            DynamicDetailsActivity.to(activity, itemView, tag)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularHead) {
            val activity = ViewUtil.getActivity(it) as? PureBaseActivity ?: return@setOnClickCallback
            val tag = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            UserInfoNewActivity.start(activity, tag.memberId)
        }

    }

    fun bind(item: DynamicItemBean) {
        // Stored first so the click handlers and video methods see this item.
        itemView.tag = item
        //set head
        binding.imgDynamicPopularHead.bind(
            item.profilePicture,
            item.headframeUrl,
            Util.dpToPx(43)
        )
        //set real-person status
        binding.txtDynamicReal.visibility = if (item.realPersonStatus == 1) View.VISIBLE else View.GONE

        //set gender and age
        binding.txtDynamicPopularSex.visibility = if (item.age != 0) {
            View.VISIBLE
        } else {
            // An age of 0 hides the gender and age text, though its span is still set on the next
            // line.
            View.GONE
        }
        binding.txtDynamicPopularSex.text = item.getGenderAgeSpan()
        // set chat-up icon
        setChatUpIcon(item)

        //NOTE: 以下仅针对VIP与贵族星标有效
        val hasNoble = (item.nobleLevel ?: 0) > 0
        val isVip = item.vipFlag == 1
        binding.vipFlag.isVisible = isVip
        binding.nobleLevelFlag.isVisible = hasNoble
        // Set even when hasNoble is false, in which case the flag view is hidden.
        binding.nobleLevelFlag.setImageBitmap(UserInfoSpanUtil.provideUserVipLvSpan(item.nobleLevel))

        //nick name max width dp = 128(Layout) + 24(Vip) + 48(NobleFlagSpan)
        val maxNickNameWidthDp = 128 + (if (isVip) 24 else 0) + (if (hasNoble) 48 else 0)
        //calculate the max display nick name
        val paddingTotal = Util.screenWidth - Util.dpToPx(maxNickNameWidthDp)
        // Space left for the name is the screen width minus the reserved dp. For example, a VIP
        // with a noble level reserves 128 + 24 + 48 = 200 dp; if that converts to 600 px on a 1080
        // px screen, the name is fitted into 480 px.
        val originNickName = NickNameUtil.calc(
            paddingTotal/*max width to calculate*/,
            item.nickName ?: ""/*nick name string*/,
            binding.txtDynamicPopularNickname.paint
        )

        //set nick name
        val sp = UserInfoSpanUtil.appendUserNickNameSpan(
            Spanny(),
            originNickName,
            item.nobleLevel,
        )
        binding.txtDynamicPopularNickname.text = sp
        //set nick name color
        binding.txtDynamicPopularNickname.setTextColor(0xFF323333.toInt())

        //set content
        binding.txtDynamicPopularContent.text = item.dynamicContent
        // An empty content string hides the text view.
        binding.txtDynamicPopularContent.visibility = if (item.dynamicContent.isNotEmpty())
            View.VISIBLE else View.GONE
        //set address and time
        if (item.position.isNullOrEmpty()) {
            // Without a position only the elapsed time is shown; otherwise the position and time
            // are joined with a dot.
            binding.txtDynamicPopularAddressAndTime.text =
                TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text =
                item.position + "." + TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
        }
        //set praise state
        binding.imgDynamicPopularLike.setCompoundDrawables(
            Util.getDrawable(
                if (item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike
            ), null, null, null
        )
        //set praise count
        binding.imgDynamicPopularLike.text = item.dynamicPraiseNum.toString()
        //set comment count
        binding.imgDynamicPopularComment.text = item.dynamicCommentNum.toString()
        //set picture
        if (item.dynamicType == 2) {
            // Type 2 hides the picture area; every other type passes its type and image list to
            // layPictures.
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.bind(item.dynamicType, item.dynamicImgList)
        }
        //render latest comments
        binding.layComments.bind(item)
    }

    fun tryResumeVideo() {
        // video code
        val tag = itemView.tag as? DynamicItemBean
        // Only type 1 is played, using the first entry's imgUrl as the video address; the play
        // icon is hidden once playback starts.
        if (tag != null && tag.dynamicType == 1) {
            val videoUrl = tag.dynamicImgList?.firstOrNull()?.imgUrl
            if (videoUrl != null) {
                DynamicVideoHelper.play(binding.layPictures.binding.localVideoView, videoUrl)
                binding.layPictures.binding.videoIcon.visibility = View.GONE
            }
        }
    }

    fun tryPauseVideo() {
        // video code
        val tag = itemView.tag as DynamicItemBean
        // Pauses the shared player and shows the play icon again for type 1 posts.
        if (tag.dynamicType == 1) {
            DynamicVideoHelper.pause()
            binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
        }
    }

    fun tryReleaseVideo() {
        // Releases the shared player whatever post is bound.
        DynamicVideoHelper.release()
    }

    private fun DynamicViewHolder.setChatUpIcon(
        item: DynamicItemBean,
    ) {
        var chatUpStatus = item.chatUpStatus
        // A member marked hidden is forced to status 2, which hides chat-up and shows the letter
        // button.
        if (ChatupHelper.isMarkHide(item.memberId)) {
            chatUpStatus = 2
        }
        val chatUpVis = if (chatUpStatus == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.chatUpButton.visibility = chatUpVis
        // From status alone exactly one button shows: 0 gives chat-up, any other value gives
        // letter.
        binding.letterButton.visibility = if (chatUpVis == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The checks from here on only hide buttons, so they override the choice above. For
        // example, status 0 with V3 enabled leaves both buttons hidden, because letter was already
        // hidden for status 0.
        if (chatUpV3Enable) {
            binding.chatUpButton.visibility = View.GONE
        }

        // The user's own posts, and pure mode below, hide both buttons.
        if (item.memberId == Util.self().id) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.GONE
        }
        if (AppUpdateUtil.appPureMode) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.GONE
        }
    }
}
