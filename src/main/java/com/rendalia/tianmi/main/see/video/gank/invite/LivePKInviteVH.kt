/*
 * Binds one RankingForInvitationBean into an invite list row: a circular avatar, an optional head
 * frame, the VIP badge and nickname colour, the room ID and a gender icon. bind stores the bean in
 * itemView.tag. The click listener is set once in init and reads the bean back from the tag, so a
 * tap always refers to the item currently bound to this recycled holder. Taps on the invite view
 * are reported through the callback as the "adapter_item_clicked" action, together with the bean.
 */
package com.rendalia.tianmi.main.see.video.gank.invite

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class LivePKInviteVH(override val containerView: View, private val callback: (String, Any) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // This listener is registered once per holder. Before the first bind the tag is not a
        // bean, so the safe cast yields null and nothing is reported.
        containerView.findViewById<View>(R.id.invite).setOnClickCallback {
            (itemView.tag as? RankingForInvitationBean)?.let {
                callback.invoke("adapter_item_clicked", it)
            }
        }
    }

    fun bind(item : RankingForInvitationBean) {
        itemView.tag = item
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(36)),
            transformation = Injections.transformCropCircle
        )
        // Both branches set the visibility explicitly, because a recycled holder may still show
        // the previous row's frame.
        if (item.headframeUrl.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.avatarDecor).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.avatarDecor).load(
                ImageCached.thumbnail(item.headframeUrl, ImageCached.dp2px(100))
            )
        }
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, containerView.findViewById<ImageView>(R.id.brand))
        val nicknameColor = Color.parseColor(VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true,"#333333"))
        containerView.findViewById<TextView>(R.id.nickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.nickname).setTextColor(nicknameColor)

        // A null roomNo clears the text, so an ID from a previously bound row does not linger.
        item.roomNo?.let { containerView.findViewById<TextView>(R.id.roomNoText).text = "ID:${it}" }?:let {
            containerView.findViewById<TextView>(R.id.roomNoText).text = ""
        }

        containerView.findViewById<TextView>(R.id.info).let {
            val spanny = Spanny()
            // gender 1 is male, 2 is female, anything else is shown as unknown
            getDrawable(
                when (item.gender) {
                    1 -> R.mipmap.img_icon_male
                    2 -> R.mipmap.img_icon_female
                    else -> R.mipmap.img_popup_biref_icon_secret
                }
            )?.let { drawable ->
                spanny.append("gender[${item.gender}]", VerticalImageSpan(it.context, drawable.toBitmap()))
            }

            it.text = spanny
        }
    }
}
