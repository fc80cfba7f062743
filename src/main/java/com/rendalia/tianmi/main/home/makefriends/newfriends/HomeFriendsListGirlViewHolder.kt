/*
 * Binds a HomeFriendsBean into a female-user row showing avatar, age, location, job, online state
 * and a chat-up button. bind stores the bean in itemView.tag, and the listeners set once in init
 * read it back, so they always act on the bean currently bound. Tapping chat-up opens a
 * ChatupDialog for that member. On success the bean's chatUpStatus becomes 1 and notifyItemChanged
 * re-runs bind, which then hides the button.
 */
package com.rendalia.tianmi.main.home.makefriends.newfriends

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.main.chatup.ChatupDialog
import com.rendalia.tianmi.tools.ImageCached.thumbnail
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class HomeFriendsListGirlViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val chatupButton = itemView.findViewById<View>(R.id.chatupButton)

    /**
     * Created on the first chat-up tap and reused for every later tap on this holder.
     */
    private val chatupDialog by lazy {
        ChatupDialog(itemView.context)
    }

    init {
        chatupButton.setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.let {
                chatupDialog.show(it.memberId) { success ->
                    if (success) {
                        // Changing the shared bean keeps the button hidden through later rebinds
                        // and recycling.
                        it.chatUpStatus = 1
                        val adapter = bindingAdapter
                        // The dialog result can arrive after the holder has been recycled or
                        // detached. The identity check on the tag and the NO_POSITION check
                        // prevent refreshing a row that no longer shows this bean.
                        if (adapter != null && itemView.tag === it && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(bindingAdapterPosition)
                        }
                    }
                }
            }
        }
        // A tap on the row reports the member id under a different event key from the male row.
        itemView.setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.let {
                callback.invoke("item_userinfo_girl_click", it.memberId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: HomeFriendsBean, pos: Int) {
        itemView.tag = item

        // The avatar thumbnail is requested at 55dp converted to pixels and cropped to a circle.
        containerView.findViewById<ImageView>(R.id.imgFriendsBoyHead)
                .load(item.profilePicture.thumbnail(55.dpToPx()), transformation = Injections.transformCropCircle)
        containerView.findViewById<TextView>(R.id.txtFriendsBoyName).text = item.nickName

        log("交友列表==女性用用户显示")
        // Age 0 is treated as absent and hides the age view. Every field switches both ways
        // because a recycled row keeps the visibility it had before.
        if (item.age == 0) {
            containerView.findViewById<TextView>(R.id.userAge).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.userAge).visibility = View.VISIBLE
        }
        if (item.position.isNullOrEmpty()) {
            containerView.findViewById<TextView>(R.id.provinceCity).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.provinceCity).visibility = View.VISIBLE
        }
        if (item.job.isNullOrEmpty()) {
            containerView.findViewById<TextView>(R.id.jobValue).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.jobValue).visibility = View.VISIBLE

        }
        // The text is set even when the view is hidden, so age 0 writes "0" into a gone view.
        containerView.findViewById<TextView>(R.id.userAge).text = "" + item.age

        containerView.findViewById<TextView>(R.id.provinceCity).text = item.position
        containerView.findViewById<TextView>(R.id.jobValue).text = item.job

        //在线状态 2：在线，其他显示离线时长
        if (item.onlineStatus == 2) {
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine).text = "在线"
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine)
                .setBackground(getDrawable(R.drawable.shape_dff9ef_8))
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine)
                .setTextColor(getColor("#23BF85"))
        } else {
            // Any status other than 2, including 0 and 1, shows text that TimeUtils builds from
            // onlineTimeAgo, using the alternate background and text colour.
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine).text =
                TimeUtils.getTimeFormatText(item.onlineTimeAgo)
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine)
                .setBackground(getDrawable(R.drawable.shape_f4f4f4_8))
            containerView.findViewById<TextView>(R.id.txtFriendsBoyOnLine)
                .setTextColor(getColor("#434343"))
        }

        // The button shows only when chatUpStatus is 0. A value of 1, as set after a successful
        // chat-up, or any other value hides it.
        chatupButton.setVisibility(if (item.chatUpStatus == 0 ) View.VISIBLE else View.GONE)
    }
}
