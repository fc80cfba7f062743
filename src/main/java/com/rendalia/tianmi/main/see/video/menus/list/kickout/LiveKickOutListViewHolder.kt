/*
 * Renders one blocked-member row: a nickname line built as spannable text with optional gender and
 * finance-level icons, a circular avatar thumbnail, and a remove button. The button logs an
 * analytics event and reports the member id to the callback handed in by the adapter.
 */
package com.rendalia.tianmi.main.see.video.menus.list.kickout

import android.view.View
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

class LiveKickOutListViewHolder(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: BlackListBean.ContentBean) {
        // The bean is kept on the view tag so the row's data can be read back from the view.
        itemView.tag = item
        val span = Spanny()
        span.append(item.nickName ?: "")
        span.append(" ")
        // Each icon is appended over placeholder text such as gender[1], which the image span
        // draws over; a null icon skips both the icon and its trailing space.
        UserInfoSpanHelper.provideGenderSpan(item.gender)?.let {
            span.append("gender[${item.gender}]", VerticalImageSpan(nickname.context, it))
            span.append(" ")
        }
        // A level of 0 or below shows no finance icon.
        if (item.financeLevel > 0) {
            IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.let {
                span.append("financeLevel[${item.financeLevel}]", VerticalImageSpan(nickname.context, it))
                span.append(" ")
            }
        }
        nickname.text = span
        imgLiveHead.load(
            ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(38)),
            transformation = Injections.transformCropCircle
        )
        // The click handler is replaced on each bind, so a recycled row reports the member it
        // currently shows.
        btnOper.setOnClickCallback {
            analytics("me_setting_blacklist_remove")
            callback(ITEM_CLEAR_KICKOUTED_CLICK, item.memberId)
        }

    }

}
