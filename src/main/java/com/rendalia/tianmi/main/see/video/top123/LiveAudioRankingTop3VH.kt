/*
 * Renders the first three entries of a ranking list into three fixed podium slots and reports taps
 * on those slots through the callback. bind stores each entry, or null, as the tag of rank1, rank2
 * or rank3. The click listeners registered in init read those tags at tap time, so an empty slot
 * ignores taps. Each slot either hides all seven of its views or shows them and fills in the
 * avatar, frame, coloured name, gender icon and coin total.
 */
package com.rendalia.tianmi.main.see.video.top123

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_audio_ranking_top3.*

class LiveAudioRankingTop3VH(override val containerView: View, private val callback: (String, Any)->Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    // The listeners are attached once per holder and read the tag when tapped instead of capturing
    // an entry, so they stay correct after the holder is rebound to a different list.
    init {
        rank3.setOnClickListener {
            (rank3.tag as? RankInfo)?.let { rankInfo ->
                callback("adapter_item_clicked", rankInfo)
            }
        }
        rank2.setOnClickListener {
            (rank2.tag as? RankInfo)?.let { rankInfo ->
                callback("adapter_item_clicked", rankInfo)
            }
        }
        rank1.setOnClickListener {
            (rank1.tag as? RankInfo)?.let { rankInfo ->
                callback("adapter_item_clicked", rankInfo)
            }
        }
    }

    // Entries past index 2 are ignored. A shorter list empties the trailing slots: for a list of
    // two, rank3's tag becomes null and its seven views go GONE.
    fun bind(item: List<RankInfo>) {
        itemView.tag = item

        // This uses let rather than ?.let, so the block also runs for a null first entry and can
        // reach the hide branch.
        item.firstOrNull().let {
            // The tag is assigned before the branch, so a null entry clears any RankInfo left by
            // an earlier bind and the slot's click does nothing.
            rank1.tag = it
            // Both branches set every view's visibility explicitly, because a reused holder may
            // still carry the opposite state from its previous list.
            if(it == null){
                nickname1.visibility = View.GONE
                gender1.visibility = View.GONE
                level1.visibility = View.GONE
                avatarTop1.visibility = View.GONE
                avatarBorder1.visibility = View.GONE
                avatarPos1.visibility = View.GONE
                coinsValue1.visibility = View.GONE
            }else{
                nickname1.visibility = View.VISIBLE
                gender1.visibility = View.VISIBLE
                level1.visibility = View.VISIBLE
                avatarTop1.visibility = View.VISIBLE
                avatarBorder1.visibility = View.VISIBLE
                avatarPos1.visibility = View.VISIBLE
                coinsValue1.visibility = View.VISIBLE

                // The top avatar is requested at 75dp, while slots 2 and 3 request 64dp. All three
                // frames request 100dp.
                avatarTop1.load(ImageCached.thumbnail(it.receiveProfilePicture, ImageCached.dp2px(75)))
                // The frame was made visible just above and is decided again here: a null or empty
                // headframeUrl hides it, and anything else shows and loads it.
                if (it.headframeUrl.isNullOrEmpty()) {
                    avatarBorder1.visibility = View.GONE
                } else {
                    avatarBorder1.visibility = View.VISIBLE
                    avatarBorder1.load(ImageCached.thumbnail(it.headframeUrl, ImageCached.dp2px(100)))
                }

                // The name colour is whatever getColor resolves from setVipUserNameColor's result
                // for this entry's vipLevel.
                nickname1.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(it.vipLevel, true,"#333333")))
                nickname1.text = it.receiveMemberNickName
                // Gender 1 picks the male icon and 2 the female icon. Any other value, such as 0,
                // falls through to the img_popup_biref_icon_secret icon.
                gender1.setImageResource(when (it.gender) {
                    1 -> {
                        R.mipmap.img_icon_male
                    }
                    2 -> {
                        R.mipmap.img_icon_female
                    }
                    else -> {
                        R.mipmap.img_popup_biref_icon_secret
                    }
                })
                // The level view was set VISIBLE above but ends up INVISIBLE, so in a filled slot
                // it keeps its layout space and is never shown.
                level1.visibility = View.INVISIBLE
                // The coin count is shown followed by a space and the localized coins string, so a
                // totalNumber of 1200 shows as "1200" plus that word.
                coinsValue1.text = "${it.totalNumber} ${coinsValue1.context.resources.getString(R.string.coins)}"
            }

        }
        // The second slot repeats the first slot's steps for index 1. getOrNull gives null when
        // the list has fewer than two entries, which hides this slot.
        item.getOrNull(1).let {
            rank2.tag = it
            if(it == null){
                nickname2.visibility = View.GONE
                gender2.visibility = View.GONE
                level2.visibility = View.GONE
                avatarTop2.visibility = View.GONE
                avatarBorder2.visibility = View.GONE
                avatarPos2.visibility = View.GONE
                coinsValue2.visibility = View.GONE
            }else{
                nickname2.visibility = View.VISIBLE
                gender2.visibility = View.VISIBLE
                level2.visibility = View.VISIBLE
                avatarTop2.visibility = View.VISIBLE
                avatarBorder2.visibility = View.VISIBLE
                avatarPos2.visibility = View.VISIBLE
                coinsValue2.visibility = View.VISIBLE

                avatarTop2.load(ImageCached.thumbnail(it.receiveProfilePicture, ImageCached.dp2px(64)))

                if (it.headframeUrl.isNullOrEmpty()) {
                    avatarBorder2.visibility = View.GONE
                } else {
                    avatarBorder2.visibility = View.VISIBLE
                    avatarBorder2.load(ImageCached.thumbnail(it.headframeUrl, ImageCached.dp2px(100)))
                }

                nickname2.text = it.receiveMemberNickName
                nickname2.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(it.vipLevel, true, "#333333")))
                gender2.setImageResource(when (it.gender) {
                    1 -> {
                        R.mipmap.img_icon_male
                    }
                    2 -> {
                        R.mipmap.img_icon_female
                    }
                    else -> {
                        R.mipmap.img_popup_biref_icon_secret
                    }
                })
                level2.visibility = View.INVISIBLE
                coinsValue2.text = "${it.totalNumber} ${coinsValue2.context.resources.getString(R.string.coins)}"
            }
        }
        // The third slot repeats the same steps for index 2 and is hidden whenever the list has
        // fewer than three entries.
        item.getOrNull(2).let {
            rank3.tag = it
            if(it == null){
                nickname3.visibility = View.GONE
                gender3.visibility = View.GONE
                level3.visibility = View.GONE
                avatarTop3.visibility = View.GONE
                avatarBorder3.visibility = View.GONE
                avatarPos3.visibility = View.GONE
                coinsValue3.visibility = View.GONE
            }else{
                nickname3.visibility = View.VISIBLE
                gender3.visibility = View.VISIBLE
                level3.visibility = View.VISIBLE
                avatarTop3.visibility = View.VISIBLE
                avatarBorder3.visibility = View.VISIBLE
                avatarPos3.visibility = View.VISIBLE
                coinsValue3.visibility = View.VISIBLE

                avatarTop3.load(ImageCached.thumbnail(it.receiveProfilePicture, ImageCached.dp2px(64)))

                if (it.headframeUrl.isNullOrEmpty()) {
                    avatarBorder3.visibility = View.GONE
                } else {
                    avatarBorder3.visibility = View.VISIBLE
                    avatarBorder3.load(ImageCached.thumbnail(it.headframeUrl, ImageCached.dp2px(100)))
                }

                nickname3.text = it.receiveMemberNickName
                nickname3.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(it.vipLevel, true,"#333333")))

                gender3.setImageResource(when (it.gender) {
                    1 -> {
                        R.mipmap.img_icon_male
                    }
                    2 -> {
                        R.mipmap.img_icon_female
                    }
                    else -> {
                        R.mipmap.img_popup_biref_icon_secret
                    }
                })
                // As in the other slots, the level view stays INVISIBLE, so the VISIBLE set a few
                // lines earlier never takes effect for it.
                level3.visibility = View.INVISIBLE
                coinsValue3.text = "${it.totalNumber} ${coinsValue3.context.resources.getString(R.string.coins)}"
            }

        }
    }

}
