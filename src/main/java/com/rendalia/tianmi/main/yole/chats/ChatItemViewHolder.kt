/*
 * Binds one row of a follow list from a RankingForInvitationBean and reports follow changes
 * upward. The row-wide click handler is set once in init, while bind stores the bean in the view
 * tag so that handler always finds the member currently shown. The follow and unfollow handlers
 * are set again on every bind and pass the bean, with a type string, to the callback given by the
 * owning adapter.
 */
package com.rendalia.tianmi.main.yole.chats

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_chat.*

class ChatItemViewHolder(override val containerView: View, val callback: (type: String, obj: Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // - Opens the profile of the member bound to this row
        containerView.setOnClickCallback {
            // Before the first bind the tag holds no bean, so the click does nothing.
            val bean = containerView.tag as? RankingForInvitationBean ?: return@setOnClickCallback
            UserInfoNewActivity.start(containerView.context, bean.memberId)
        }
    }

    fun bind(item: RankingForInvitationBean) {
        containerView.tag = item
        tv_bio.text = item.memberDescribe
        avatar.loadThumbnails(item.profilePicture, 55.dpToPx(), transformation = Injections.transformCropCircle)
        tv_nickname.text = item.nickName

        // A gender of 1 shows the boy badge, and any other value shows the girl badge; both carry
        // the age. INVISIBLE keeps the hidden badge's space in the layout.
        if (item.gender == 1) {
            tv_sex_girl.visibility = View.INVISIBLE
            tv_sex_boy.visibility = View.VISIBLE
            tv_sex_boy.text = item.age.toString()
        } else {
            tv_sex_girl.visibility = View.VISIBLE
            tv_sex_boy.visibility = View.INVISIBLE
            tv_sex_girl.text = item.age.toString()
        }

        if (item.isFollowMember == 1) {
            status_followed.visibility = View.VISIBLE
            status_unfollow.visibility = View.GONE
        } else {
            status_followed.visibility = View.GONE
            status_unfollow.visibility = View.VISIBLE
        }
        // The flag is changed on the bean before the callback runs, but neither status view is
        // switched here, so the row looks the same until it is bound again.
        status_unfollow.setOnClickCallback {
            item.isFollowMember = 1
            callback("STATUS_TO_FOLLOWED", item)
        }
        status_followed.setOnClickCallback {
            item.isFollowMember = 0
            callback("STATUS_TO_UNFOLLOW", item)
        }

    }
}
