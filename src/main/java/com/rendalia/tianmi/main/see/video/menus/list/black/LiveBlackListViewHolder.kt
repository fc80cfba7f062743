/*
 * Binds one blacklisted user to a list row. It builds a nickname line with optional gender and
 * finance-level icon spans and loads a circular avatar thumbnail. The remove button becomes a
 * callback carrying the member id.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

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
import kotlinx.android.synthetic.main.item_live_admin_and_blacklist.*

class LiveBlackListViewHolder(
    override val containerView: View,
    private val callback: (name: String, item: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: BlackListBean.ContentBean) {
        // The tag holds the bound entry, so code that reaches the row view can find which user it
        // shows.
        itemView.tag = item
        nickname.text = Spanny().apply {
            append(item.nickName ?: "")
            append(" ")
            UserInfoSpanHelper.provideGenderSpan(item.gender)?.run {
                // The bracketed text is covered by the image span, so it is drawn as the icon. No
                // icon is appended when provideGenderSpan returns null.
                append("gender[${item.gender}]",
                    VerticalImageSpan(nickname.context, this))
                append(" ")
            }
            // A finance level of 0 or below adds no icon. For example, level 3 appends
            // "financeLevel[3]" shown as that level's image.
            if (item.financeLevel > 0) {
                IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.run {
                    append("financeLevel[${item.financeLevel}]",
                        VerticalImageSpan(nickname.context, this))
                    append(" ")
                }
            }
        }
        // The thumbnail is requested at 38dp converted to pixels, matching the avatar size, then
        // cropped to a circle.
        imgLiveHead.load(
            url = ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(38)),
            transformation = Injections.transformCropCircle
        )
        // The listener is replaced on every bind, so a recycled row reports the memberId of its
        // current item.
        btnOper.setOnClickCallback {
            analytics("me_setting_blacklist_remove")
            callback(ITEM_CLEAR_BLACKED_CLICK, item.memberId)
        }
    }
}
