/*
 * Extends the base message adapter so that, after each row is bound, the left avatar opens the
 * sender's profile and the right avatar shows and opens the signed-in user's own profile; bindView
 * derives the sender id and hands it to initPrivateItemClickEvent.
 */
package com.rendalia.tianmi.main.yole.letterdetails

import android.content.Context
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.yole.custom.notification.GroupChatNotification2Message
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.self
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.model.Conversation

class ConversationAdapterEx(context: Context, private val type: Conversation.ConversationType)
	: MessageListAdapter(context) {
	
	override fun bindView(v: View, position: Int, data: UIMessage?) {
		super.bindView(v, position, data)

		try {

			val rc_left = v.findViewById<AsyncImageView>(R.id.rc_left)
			val rc_right = v.findViewById<AsyncImageView>(R.id.rc_right)

			// Group notification rows hide both avatars and get id 0, which the left click handler
			// ignores; other rows parse senderUserId as an Int, and a null or non-numeric id
			// throws into the catch below, skipping the right-avatar and listener setup for that
			// row.
			val leftMemberId =
				if (data?.content is GroupChatNotification2Message) {
					rc_left.visibility = View.GONE
					rc_right.visibility = View.GONE
					0
				}
				else if (data?.content is PrivateGiftMessage) {
					DebugLog.d("\u52a8\u753b  \u6536\u5230\u793c\u7269\u52a8\u753b")
					data.mMessage?.senderUserId?.toInt()!!
				}
				else {
					data?.mMessage?.senderUserId?.toInt()!!
				}



			self().let {
				rc_right.setAvatar(it.profilePicture, R.mipmap.img_personal_rank_default)
			}

			initPrivateItemClickEvent(rc_left, rc_right, leftMemberId)

		}
		catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

	}

	/**
	 * Listeners are set again on each bind, so a recycled row always opens the profile of the
	 * message it currently shows rather than a stale one.
	 */
	private fun initPrivateItemClickEvent(rc_left: AsyncImageView, rc_right: AsyncImageView, leftMemberId: Int) {

		rc_left.setOnClickListener {
			Tracker.onClick(it)
			if (leftMemberId <= 0)
				return@setOnClickListener

			try {
				UserInfoNewActivity.start(it.context, leftMemberId)
			}
			catch (e: java.lang.Exception) {
				e.printStackTrace()
			}
		}

		rc_right.setOnClickListener {
			Tracker.onClick(it)
			try {
				UserInfoNewActivity.start(it.context, self().id)
			}
			catch (e: java.lang.Exception) {
				e.printStackTrace()
			}
		}

	}

}
