/*
 * Binds rows of the Rong conversation list, hiding the unread-count badge and drawing a head-frame
 * image taken from each target user's profile extra data.
 */
package com.rendalia.tianmi.main.letter.conversationlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.load
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.ConversationListAdapter
import org.json.JSONObject

class MessageListAdapter(val context: Context) : ConversationListAdapter(context) {

    override fun bindView(v: View, position: Int, data: UIConversation?) {
        super.bindView(v, position, data)
        (v.tag as ConversationListAdapter.ViewHolder).let {
            it.unReadMsgCountIcon.visibility = View.GONE
            it.unReadMsgCount.visibility = View.GONE
        }
        // The user's extra is parsed as JSON, and headframeUrl is read with optString, which gives
        // an empty string when the key is absent. A null or non-JSON extra throws; the exception
        // is only printed, and the frames are left unloaded.
        try {
            val info = RongUserInfoManager.getInstance().getUserInfo(data?.conversationTargetId)
            val headFrameUrl = JSONObject(info?.extra).optString("headframeUrl")
            v.findViewById<ImageView?>(R.id.pendImageViewRight)?.apply {
                load(headFrameUrl)
            }
            v.findViewById<ImageView?>(R.id.pendImageViewLeft)?.apply {
                load(headFrameUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun newView(context: Context?, position: Int, group: ViewGroup): View {
        return super.newView(context, position, group)
    }

    /**
     * Ids equal positions, so they do not stay with a conversation when rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
