/*
 * Draws one couple card: two circular avatars, nicknames, a balloon count, and buttons that open a
 * private chat or a detail screen. bind first applies the optional style images, nine-patch
 * backgrounds and text colours. It then fills in the couple's own data and click handlers.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayCpBean
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.databinding.ActivityNationaldayHomeCpItemBinding
import com.rendalia.tianmi.main.hd.guoqing.HDGQDetailActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.t1v1.T1v1Controller
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The binding is inflated with attachToParent false, as a RecyclerView row requires, so the parent
 * only supplies the context and layout params.
 */
class NationalDayHomeViewHolder(
    parent: ViewGroup,
    private val viewBinding: ActivityNationaldayHomeCpItemBinding = ActivityNationaldayHomeCpItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Style is applied only when nationalDayInfoBean is non-null. When it is null, the holder
     * keeps whatever images and colours it last showed, because nothing here resets them.
     */
    fun bind(data: NationalDayCpBean,nationalDayInfoBean: NationalDayInfoBean?) {
        if(nationalDayInfoBean!=null){
            val styleInfo = nationalDayInfoBean.styleInfo
            viewBinding.boyUserHeadBg.load(styleInfo?.cpItemBoyHeadBg)
            viewBinding.girlUserHeadBg.load(styleInfo?.cpItemGirlHeadBg)

            viewBinding.boyUserNameImage.load(styleInfo?.cpItemBoyNickBg)
            viewBinding.girlUserNameImage.load(styleInfo?.cpItemGirlNickBg)

            // The nickname colour falls back to white when the style or its colour is missing.
            viewBinding.boyUserName.setTextColor(Util.getColor(styleInfo?.cpItemNickColor?:"#FFFFFF"))
            viewBinding.girlUserName.setTextColor(Util.getColor(styleInfo?.cpItemNickColor?:"#FFFFFF"))

            viewBinding.userHeadContentIcon.load(styleInfo?.cpItemIcon)

            // Each nine-patch background is set only for a non-empty URL; otherwise the view keeps
            // its current background.
            if(!styleInfo?.cpItemDetailsButtonBg.isNullOrEmpty()){
                NinePatchImageLoader.displayNinePatchBackground(
                    styleInfo?.cpItemDetailsButtonBg,viewBinding.goDetails)
            }

            if(!styleInfo?.cpItemLetterButtonBg.isNullOrEmpty()){
                NinePatchImageLoader.displayNinePatchBackground(
                    styleInfo?.cpItemLetterButtonBg,viewBinding.goMessage)
            }

            if(!styleInfo?.cpItemBg.isNullOrEmpty()){
                NinePatchImageLoader.displayNinePatchBackground(
                    styleInfo?.cpItemBg,viewBinding.contentView)
            }

            if(!styleInfo?.cpItemRewardBg.isNullOrEmpty()){
                NinePatchImageLoader.displayNinePatchBackground(
                    styleInfo?.cpItemRewardBg,viewBinding.balloonCountLayout)
            }

            viewBinding.goDetails.setTextColor(Util.getColor(styleInfo?.cpItemDetailsButtonTextColor?:"#FFFFFF"))
            viewBinding.goMessage.setTextColor(Util.getColor(styleInfo?.cpItemLetterButtonTextColor?:"#FFFFFF"))
            // Unlike the button texts, the reward count falls back to grey.
            viewBinding.balloonCount.setTextColor(Util.getColor(styleInfo?.cpItemRewardTextColor?:"#84787E"))

            viewBinding.itemIcon.load(styleInfo?.cpItemRewardIcon)
        }

        // Avatars and names come from data on every bind, whatever the style.
        viewBinding.boyUserHead.load(data.boyProfilePicture, transformation = ViewUtil.transformCropCircle)
        viewBinding.girlUserHead.load(data.girlProfilePicture, transformation = ViewUtil.transformCropCircle)
        viewBinding.boyUserName.text = data.boyNickName
        viewBinding.girlUserName.text = data.girlNickName
        // A counter suffix is appended, so a balloonCount of 12 shows as "12个".
        viewBinding.balloonCount.text = "${data.balloonCount}个"
        // The message button is hidden while T1v1Controller reports busy, and this is checked only
        // at bind time.
        viewBinding.goMessage.isGone = T1v1Controller.isBusy()
        // Both buttons pass the same memberId: one opens a private chat, the other opens the
        // detail screen.
        viewBinding.goMessage.setOnClickCallback{
            ConversationActivity.startPrivateChat(it.context, data.memberId, null)
        }

        viewBinding.goDetails.setOnClickCallback{
            HDGQDetailActivity.start(it.context, data.memberId)
        }
    }
}
