/*
 * Binds one administrator row: it builds the nickname text with inline gender and finance-level
 * icons, loads a round avatar thumbnail, and reports action-button taps to the callback given by
 * the adapter. Each icon is added only when its helper returns a bitmap, and each is followed by a
 * space.
 */
package com.rendalia.tianmi.main.see.video.menus.list.admin

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanHelper
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.voice.msg.IMChatHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class LiveAdminListViewHolder(
    override val containerView: View,
    private val callback: (kind: String, data: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    @SuppressLint("SetTextI18n")
    fun bind(item: BlackListBean.ContentBean) {

        // Keeps the bound item on the row view so code holding the view can reach it.
        itemView.tag = item

        val spanny = Spanny()
        // A null nickname leaves just the space and any icons.
        spanny.append(item.nickName ?: "")
        spanny.append(" ")

        UserInfoSpanHelper.provideGenderSpan(item.gender)?.let { bitmap ->
            spanny.append(
                "gender[${item.gender}]",
                VerticalImageSpan(containerView.findViewById<TextView>(R.id.nickname).context, bitmap)
            )
            spanny.append(" ")
        }

        // A level of 0 or below gets no icon and skips the helper call.
        if (item.financeLevel > 0) {
            IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.let { bitmap ->
                spanny.append(
                    "financeLevel[${item.financeLevel}]",
                    VerticalImageSpan(
                        containerView.findViewById<TextView>(R.id.nickname).context,
                        bitmap
                    )
                )
                spanny.append(" ")
            }
        }
        containerView.findViewById<TextView>(R.id.nickname).text = spanny

        val imgLiveHead = containerView.findViewById<ImageView>(R.id.imgLiveHead)
        // The thumbnail is requested at 38dp converted to pixels and cropped to a circle.
        imgLiveHead.load(
            ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(38)),
            transformation = Injections.transformCropCircle
        )

        // The listener is replaced on every bind, so a recycled row reports its current item.
        containerView.findViewById<View>(R.id.btnOper).setOnClickCallback {
            analytics("me_setting_blacklist_remove")
            // memberId arrives as data in handleAdapterListener, which casts it to Int.
            callback.invoke(ITEM_CLEAR_ADMINED_CLICK, item.memberId)
        }
    }
}
