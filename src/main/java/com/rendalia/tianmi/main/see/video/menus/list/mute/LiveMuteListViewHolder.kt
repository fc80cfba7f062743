/*
 * Fills one muted-member row with a nickname line built as a span string with optional gender and
 * finance-level icons, a circular avatar, and a button that reports the member back through the
 * callback.
 */
package com.rendalia.tianmi.main.see.video.menus.list.mute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import kotlinx.android.synthetic.main.item_live_mute_and_kickout.*

class LiveMuteListViewHolder(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: BlackListBean.ContentBean) {
        itemView.tag = item

        val builder = Spanny()
        builder.append(item.nickName ?: "")
        builder.append(" ")
        // A null span from the helper adds neither the icon nor the trailing space.
        UserInfoSpanHelper.provideGenderSpan(item.gender)?.also {
            builder.append(
                "gender[${item.gender}]",
                VerticalImageSpan(nickname.context, it)
            )
            builder.append(" ")
        }

        // A level of 0 or less shows no level icon; level 3, for example, asks the helper for its
        // span.
        if (item.financeLevel > 0) {
            IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.also {
                builder.append(
                    "financeLevel[${item.financeLevel}]",
                    VerticalImageSpan(nickname.context, it)
                )
                builder.append(" ")
            }
        }
        nickname.text = builder

        // The thumbnail is requested at 38dp converted to pixels and cropped to a circle.
        imgLiveHead.load(ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(38)), transformation = Injections.transformCropCircle)
        btnOper.setOnClickCallback {
            analytics("me_setting_blacklist_remove")
            // Logs the analytics event first, then passes memberId with the clear action; the
            // dialog fragment turns it into a cancel-mute request.
            callback.invoke(ITEM_CLEAR_MUTEED_CLICK, item.memberId)
        }
    }
}
