/*
 * Renders family join/leave notifications in the Rong IM chat list as centered text with no
 * portrait or progress, and builds the matching summary line. Both bindView and getContentSummary
 * compare the message's name with the current user's nickname to choose first-person or named
 * strings, then pick join or leave by familyType.
 */
package com.rendalia.tianmi.main.yole.custom.notification

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.yole.constant.LetterMsgConstants
import com.rendalia.tianmi.tools.others.getAppContext

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

@ProviderTag(messageContent = GroupChatNotification2Message::class, showProgress = false, showPortrait = false, showSummaryWithName = false, centerInHorizontal = true)
class GroupChatNotification2MessageItemProvider : IContainerItemProvider.MessageProvider<GroupChatNotification2Message>() {


    inner class ViewHolder {
        var rcMsg: TextView? = null
    }

    /**
     * Inflates with a null parent, so the layout root's layout_* attributes are not applied; the
     * holder goes in the view tag for bindView to read back.
     */
    override fun newView(context: Context, group: ViewGroup): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_notification_message, null)
        val holder = ViewHolder()
        holder.rcMsg = view.findViewById(R.id.rc_msg)
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, groupChatNotificationMessage: GroupChatNotification2Message, uiMessage: UIMessage) {
        // Relies on the tag set in newView; a view built anywhere else would fail this cast.
        val holder = view.tag as ViewHolder
        // The current user's own join/leave is shown in first person
        if (groupChatNotificationMessage.name == AppUserViewModel.get().self()?.nickName) {
            // Only FAMILY_TYPE_JOIN yields join text here; every other familyType falls through to
            // the leave strings.
            if (groupChatNotificationMessage.familyType == LetterMsgConstants.FAMILY_TYPE_JOIN) {
                holder.rcMsg?.text = view.context.getString(R.string.i_join_family)
            } else {
                holder.rcMsg?.text = view.context.getString(R.string.i_leave_family)
            }
        } else {
            if (groupChatNotificationMessage.familyType == LetterMsgConstants.FAMILY_TYPE_JOIN) {
                // The member's name is formatted into the string, so a member named Amy gets the
                // sb_join_family text with Amy filled in.
                holder.rcMsg?.text = view.context.getString(R.string.sb_join_family, groupChatNotificationMessage.name)
            } else {
                holder.rcMsg?.text = view.context.getString(R.string.sb_leave_family, groupChatNotificationMessage.name)
            }
        }
    }

    /**
     * Gives the same wording as bindView but through the application context, since no view is at
     * hand.
     */
    override fun getContentSummary(data: GroupChatNotification2Message): Spannable {
        (if (data.name == AppUserViewModel.get().self()?.nickName) {
            if (data.familyType == LetterMsgConstants.FAMILY_TYPE_JOIN) {
                getAppContext().getString(R.string.i_join_family)
            } else {
                getAppContext().getString(R.string.i_leave_family)
            }
        } else if (data.familyType == LetterMsgConstants.FAMILY_TYPE_LEAVE) {
            getAppContext().getString(R.string.sb_leave_family, data.name)
        } else {
            getAppContext().getString(R.string.sb_join_family, data.name)
        }).let { return SpannableString(it) }
    }

    override fun onItemClick(view: View, position: Int, groupChatNotificationMessage: GroupChatNotification2Message, uiMessage: UIMessage) {

    }
}
