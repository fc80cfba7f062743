/*
 * Renders the first three entries of a ranked contributor list into a three-slot podium row and
 * reports taps on filled slots. bind reads the entries at index 0, 1 and 2, or null when the list
 * is shorter. It stores each one as its slot view's tag, then either hides that slot's views or
 * fills them. The click listeners set up in init read those tags back, so a tap forwards the most
 * recently bound entry to the callback with the action "adapter_item_clicked". Slot 1 always takes
 * the list's first element, so the caller's list order decides podium placement.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.hide
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.show

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_userinfo_contribution_top3.view.*

class UserinfoContributionTop3VH(override val containerView: View, private val callback: (action:String,param:Any)->Unit) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    // Listeners are attached once per holder, not per bind; because they read the tag at click
    // time, rebinding to a new list needs no new listeners.
    init {
        // Each rank slot carries its RankInfo as tag; empty slots hold null and ignore clicks
        containerView.rank3.setOnClickListener {
            (containerView.rank3.tag as? RankInfo)?.let { callback("adapter_item_clicked", it) }
        }
        containerView.rank2.setOnClickListener {
            (containerView.rank2.tag as? RankInfo)?.let { callback("adapter_item_clicked", it) }
        }
        containerView.rank1.setOnClickListener {
            (containerView.rank1.tag as? RankInfo)?.let { callback("adapter_item_clicked", it) }
        }
    }

    // Slots are filled in order 1, 2, 3 with the same steps, and every slot is written, including
    // empty ones, because a recycled holder keeps views and tags from its previous list. For
    // example, a two-entry list fills slots 1 and 2 and sets rank3.tag to null, so taps on slot 3
    // then do nothing.
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    fun bind(item : List<RankInfo>){
        // The whole list is also kept on the item view's tag, separate from the per-slot tags that
        // the click listeners use.
        itemView.tag = item
        // firstOrNull yields null for an empty list, so an empty list hides all three slots.
        val user1 = item.firstOrNull()
        containerView.rank1.tag = user1
        if (user1 == null) {
            containerView.nickname1.hide()
            containerView.gender1.hide()
            containerView.level1.hide()
            containerView.avatarTop1.hide()
            containerView.avatarBorder1.hide()
            containerView.avatarPos1.hide()
            containerView.coinsValue1.hide()
        } else {
            // Every view is shown again first because an earlier bind of this recycled holder may
            // have hidden them; the border and level views are then adjusted below.
            containerView.nickname1.show()
            containerView.gender1.show()
            containerView.level1.show()
            containerView.avatarTop1.show()
            containerView.avatarBorder1.show()
            containerView.avatarPos1.show()
            containerView.coinsValue1.show()

            // The first-place avatar is requested as a 75dp thumbnail, larger than the 64dp used
            // in slots 2 and 3; head frames use 100dp in every slot.
            containerView.avatarTop1.load(ImageCached.thumbnail(user1.receiveProfilePicture, ImageCached.dp2px(75)))
            // A null or empty head frame URL hides the border again, undoing the show() just
            // above.
            if (user1.headframeUrl.isNullOrEmpty()){
                containerView.avatarBorder1.hide()
            }else{
                containerView.avatarBorder1.show()
                containerView.avatarBorder1.load(ImageCached.thumbnail(user1.headframeUrl, ImageCached.dp2px(100)))
            }
            // The name color is whatever VIPDisplayUtils returns for this VIP level, resolved
            // through getColor.
            containerView.nickname1.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(user1.vipLevel,true, "#333333")))
            containerView.nickname1.text = user1.receiveMemberNickName
            // Gender 1 picks the male icon and 2 the female icon; any other value, such as 0,
            // shows the secret icon.
            when(user1.gender){
                1 -> containerView.gender1.setImageResource(R.mipmap.img_icon_male)
                2 -> containerView.gender1.setImageResource(R.mipmap.img_icon_female)
                else -> containerView.gender1.setImageResource(R.mipmap.img_popup_biref_icon_secret)
            }
            // The level view was shown above and is now made invisible, so it keeps its layout
            // space without being drawn.
            containerView.level1.visibility = View.INVISIBLE
            // Builds the total, a space, then the localized coins string; a total of 1200 shows as
            // "1200 " followed by that string.
            containerView.coinsValue1.text = "${user1.totalNumber} ${containerView.coinsValue1.context.resources.getString(R.string.coins)}"
        }

        // The size check returns null for lists with fewer than two entries instead of indexing
        // past the end.
        val user2 = if (item.size > 1) item[1] else null
        containerView.rank2.tag = user2
        if (user2 == null) {
            containerView.nickname2.hide()
            containerView.gender2.hide()
            containerView.level2.hide()
            containerView.avatarTop2.hide()
            containerView.avatarBorder2.hide()
            containerView.avatarPos2.hide()
            containerView.coinsValue2.hide()
        } else {
            containerView.nickname2.show()
            containerView.gender2.show()
            containerView.level2.show()
            containerView.avatarTop2.show()
            containerView.avatarBorder2.show()
            containerView.avatarPos2.show()
            containerView.coinsValue2.show()

            containerView.avatarTop2.load(ImageCached.thumbnail(user2.receiveProfilePicture, ImageCached.dp2px(64)))
            if (user2.headframeUrl.isNullOrEmpty()){
                containerView.avatarBorder2.hide()
            }else{
                containerView.avatarBorder2.show()
                containerView.avatarBorder2.load(ImageCached.thumbnail(user2.headframeUrl, ImageCached.dp2px(100)))
            }
            containerView.nickname2.text = user2.receiveMemberNickName
            containerView.nickname2.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(user2.vipLevel,true, "#333333")))
            when(user2.gender){
                1 -> containerView.gender2.setImageResource(R.mipmap.img_icon_male)
                2 -> containerView.gender2.setImageResource(R.mipmap.img_icon_female)
                else -> containerView.gender2.setImageResource(R.mipmap.img_popup_biref_icon_secret)
            }
            containerView.level2.visibility = View.INVISIBLE

            containerView.coinsValue2.text = "${user2.totalNumber} ${containerView.coinsValue2.context.resources.getString(R.string.coins)}"
        }


        // A list with fewer than three entries leaves slot 3 empty and its tag null.
        val user3 = if (item.size > 2) item[2] else null
        containerView.rank3.tag = user3
        if (user3 == null) {
            containerView.nickname3.hide()
            containerView.gender3.hide()
            containerView.level3.hide()
            containerView.avatarTop3.hide()
            containerView.avatarBorder3.hide()
            containerView.avatarPos3.hide()
            containerView.coinsValue3.hide()
        } else {
            containerView.nickname3.show()
            containerView.gender3.show()
            containerView.level3.show()
            containerView.avatarTop3.show()
            containerView.avatarBorder3.show()
            containerView.avatarPos3.show()
            containerView.coinsValue3.show()

            containerView.avatarTop3.load(ImageCached.thumbnail(user3.receiveProfilePicture, ImageCached.dp2px(64)))
            if (user3.headframeUrl.isNullOrEmpty()){
                containerView.avatarBorder3.hide()
            }else{
                containerView.avatarBorder3.show()
                containerView.avatarBorder3.load(ImageCached.thumbnail(user3.headframeUrl, ImageCached.dp2px(100)))
            }
            containerView.nickname3.text = user3.receiveMemberNickName
            containerView.nickname3.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(user3.vipLevel,true, "#333333")))
            when(user3.gender){
                1 -> containerView.gender3.setImageResource(R.mipmap.img_icon_male)
                2 -> containerView.gender3.setImageResource(R.mipmap.img_icon_female)
                else -> containerView.gender3.setImageResource(R.mipmap.img_popup_biref_icon_secret)
            }
            // Unlike slots 1 and 2, level3 is left in the shown state set above.
            containerView.coinsValue3.text = "${user3.totalNumber} ${containerView.coinsValue3.context.resources.getString(R.string.coins)}"
        }
    }
}
