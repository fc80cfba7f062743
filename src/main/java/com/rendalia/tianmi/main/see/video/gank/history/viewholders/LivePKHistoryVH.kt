/*
 * Fills one PK match row from a LivePKHistoryInfo. It loads the opponent avatar as a
 * circle-cropped thumbnail, chooses the gender and result icons from integer codes, and formats
 * income and match time. Every call to bind rewrites every view it touches, so a recycled holder
 * keeps nothing from its previous item.
 */
package com.rendalia.tianmi.main.see.video.gank.history.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.pk.LivePKHistoryInfo
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.timeDesc
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load

import kotlinx.android.extensions.LayoutContainer

class LivePKHistoryVH(
    override val containerView: View,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: LivePKHistoryInfo) {
        itemView.tag = item
        // Requests a thumbnail sized to 40dp in pixels. The same oval shape is shown while loading
        // and on failure.
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, dpToPx(40)),
            placeHolder = R.drawable.shape_e8e8e8_oval,
            errorHolder = R.drawable.shape_e8e8e8_oval,
            transformation = Injections.transformCropCircle
        )
        containerView.findViewById<TextView>(R.id.nickname).text = item.nickName
        // INVISIBLE rather than GONE keeps the level view's space in the layout, so the nickname
        // row does not shift.
        containerView.findViewById<TextView>(R.id.level).visibility = View.INVISIBLE
        containerView.findViewById<ImageView>(R.id.gender).setImageResource(
            when (item.gender) {
                1 -> R.mipmap.img_icon_male
                2 -> R.mipmap.img_icon_female
                else -> R.mipmap.img_popup_biref_icon_secret
            }
        )
        containerView.findViewById<ImageView>(R.id.pkResult).setImageResource(
            when (item.pkResult) {
                1 -> R.mipmap.img_live_pk_history_win
                2 -> R.mipmap.img_live_pk_history_lost
                else -> R.mipmap.img_live_pk_history_draw
            }
        )
        containerView.findViewById<TextView>(R.id.coins).text = "${CoinsUtils.format(item.income)}"
        containerView.findViewById<TextView>(R.id.time).text = "${item.pkTime.timeDesc("yyyy-MM-dd HH:mm")}"
    }

}
