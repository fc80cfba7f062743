/*
 * Binds one invitable member row: avatar with an optional frame, VIP-tinted nickname, VIP badge
 * and nameplate, a gender icon and a selection mark. Selection is not held by the holder; it is
 * read from and written to LiveInvited3Helper under the member's rongCloudUserId. A click toggles
 * that membership and posts LiveInviteListRefreshEvent, whose handler rebinds the rows so each
 * holder recomputes its selected state.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.see.LiveInviteListRefreshEvent
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.VIPDisplayUtils

import kotlinx.android.extensions.LayoutContainer

class LiveInvitedMember3ViewHolder(override val containerView: View, val type:String, private val callback: (String, Any) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: RankingForInvitationBean) {
        val avatar = containerView.findViewById<ImageView>(R.id.avatar)
        val avatarDecor = containerView.findViewById<ImageView>(R.id.avatarDecor)
        val nickname = containerView.findViewById<TextView>(R.id.nickname)
        val brand = containerView.findViewById<ImageView>(R.id.brand)
        val brandValue = containerView.findViewById<TextView>(R.id.brandValue)
        val level = containerView.findViewById<TextView>(R.id.level)
        val gender = containerView.findViewById<ImageView>(R.id.gender)
        val selectedView = containerView.findViewById<ImageView>(R.id.selectedView)

        itemView.tag = item
        avatar.load(ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(36)), transformation = Injections.transformCropCircle)
        // The frame must be set back to GONE when there is no frame URL, because a recycled holder
        // may still show the previous member's frame.
        if (item.headframeUrl.isNullOrEmpty().not()) {
            avatarDecor.visibility = View.VISIBLE
            avatarDecor.load(ImageCached.thumbnail(item.headframeUrl, ImageCached.dp2px(100)))
        } else {
            avatarDecor.visibility = View.GONE
        }
        nickname.text = item.nickName
        nickname.setTextColor(getColor(VIPDisplayUtils. setVipUserNameColor(item.vipLevel, true, "#333333")))
        VIPDisplayUtils.setVipUserBrand(item.vipLevel,brand)
        VIPDisplayUtils.setVipUserNameplate(item.vipLevel,brandValue)
        // INVISIBLE rather than GONE keeps the level view's space, so the row layout does not
        // shift.
        level.visibility = View.INVISIBLE
        // Gender 1 maps to the male icon, 2 to the female icon, and any other value, such as 0, to
        // the secret icon.
        gender.setImageResource(when (item.gender) {
            1 -> R.mipmap.img_icon_male
            2 -> R.mipmap.img_icon_female
            else -> R.mipmap.img_popup_biref_icon_secret
        })

        // Read once per bind; the click handler uses this captured value, which stays current only
        // because every toggle posts a refresh that rebinds the row.
        val isSelected = LiveInvited3Helper.contains(item.rongCloudUserId)
        selectedView.setImageResource(if (isSelected) R.mipmap.img_live_type_locked_selected else R.mipmap.img_live_type_locked_normal)
        selectedView.tag = isSelected

        itemView.setOnClickCallback {

            if (isSelected) {
                LiveInvited3Helper.remove(item.rongCloudUserId)
                postEvent(LiveInviteListRefreshEvent())
            } else {
                // Logged before the cap check, so it fires even when the add is refused.
                analytics("anchor_broadcast_invite_members", type)

                // At most 10 members can be selected: with 10 already held, an 11th tap shows the
                // limit toast and leaves the set unchanged.
                if (LiveInvited3Helper.count() >= 10) {
                    showToast(getString(R.string.tips_live_invite_num))
                    return@setOnClickCallback
                }

                LiveInvited3Helper.add(item.rongCloudUserId)
                postEvent(LiveInviteListRefreshEvent())
            }

        }
    }
}
