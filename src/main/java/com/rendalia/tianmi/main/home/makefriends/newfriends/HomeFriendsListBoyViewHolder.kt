/*
 * Binds one HomeFriendsBean into a male-user friends list row and sends row taps back through a
 * callback keyed by a string. bind stores the bean in itemView.tag, and the click listener set
 * once in init reads that tag back, so after recycling a tap always acts on the bean bound last.
 * Before the first bind the safe cast yields null, so a tap does nothing.
 */
package com.rendalia.tianmi.main.home.makefriends.newfriends

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.ImageCached.thumbnail
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class HomeFriendsListBoyViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // The listener is set up once per holder, not in bind. The callback receives the event key
        // and the member id.
        containerView.findViewById<View>(R.id.item).setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.let {
                callback.invoke("item_userinfo_click", it.memberId)
            }
        }
    }

    fun bind(item: HomeFriendsBean, pos: Int) {
        itemView.tag = item

        // The avatar thumbnail is requested at the Injections.screenWidthD2 size with quality 75.
        containerView.findViewById<ImageView>(R.id.imgFriendsHead).load(item.profilePicture.thumbnail(Injections.screenWidthD2 , quality = 75) )
        containerView.findViewById<TextView>(R.id.txtFriendsNickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.txtFriendsAge).text = "${item.age}岁"

        // Both branches are needed because a recycled row keeps the visibility left by its
        // previous bean. A null or empty job hides the field.
        if (TextUtils.isEmpty(item.job)) {
            containerView.findViewById<TextView>(R.id.txtFriendsJob).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.txtFriendsJob).visibility = View.VISIBLE
        }
        containerView.findViewById<TextView>(R.id.txtFriendsJob).text = item.job
        containerView.findViewById<TextView>(R.id.txtFriendsDesc).text = item.memberDescribe
        log("交友列表==男性用用户显示")
        // Status 0 shows 离开 and 1 shows 忙碌, each with its own dot drawable. Any other value,
        // including an unexpected one, falls through to 在线.
        when (item.onlineStatus) {
            0 ->{
                containerView.findViewById<View>(R.id.vFriendsOnLine).setBackground(getDrawable(R.drawable.shape_bababa_oval))
                containerView.findViewById<TextView>(R.id.txtFriendsOnLine).text = "离开"

            }
            1 -> {
                containerView.findViewById<View>(R.id.vFriendsOnLine).setBackground(getDrawable(R.drawable.shape_f7b500_oval))
                containerView.findViewById<TextView>(R.id.txtFriendsOnLine).text = "忙碌"
            }
            else -> {
                containerView.findViewById<View>(R.id.vFriendsOnLine).setBackground(getDrawable(R.drawable.shape_44d7b6_oval))
                containerView.findViewById<TextView>(R.id.txtFriendsOnLine).text = "在线"
            }
        }
    }
}
