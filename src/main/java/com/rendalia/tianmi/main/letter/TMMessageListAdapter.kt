/*
 * Extends the IMKit message list adapter to add three things after each standard bind. It removes
 * the item padding. For the last item, it reports the row's bottom edge to the conversation
 * keyboard view model and to QuickChatController. It shows a head frame image over the sender's
 * avatar, taken from the "headframeUrl" key in the cached user info extra. The frame goes on the
 * left for other users and on the right for the current user. It is hidden for three app-defined
 * message types.
 */
package com.rendalia.tianmi.main.letter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.letter.panel.ConversationKeyboardViewModel
import com.rendalia.tianmi.main.letter.quick.QuickChatController
import com.rendalia.tianmi.tools.logger.RongLogManager
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import io.rong.imkit.model.UIMessage
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.MessageListAdapter
import org.json.JSONObject

class TMMessageListAdapter(context: Context) : MessageListAdapter(context) {
    /**
     * The view model is scoped to the hosting activity, so it is shared with the activity's other
     * components. It is null when the context is not a FragmentActivity, and then the keyboard
     * notification is skipped.
     */
    private val keyboardViewModel: ConversationKeyboardViewModel? by lazy {
        (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(ConversationKeyboardViewModel::class.java)
        }
    }

    override fun bindView(v: View?, position: Int, data: UIMessage?) {
        super.bindView(v, position, data)
        v?.findViewById<View>(R.id.rc_layout_item_message)?.setPadding(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
        // Only the final row qualifies. With count 10, that is position 9.
        if (position >= count - 1) {
            // Posting defers the read until layout has run, so v.bottom reflects the laid-out row.
            v?.post {
                log("keyboard TMMessageListAdapter position ${position} [count-1]${count - 1} vBottom ${v?.bottom}")
                keyboardViewModel?.notifyAdapterLastMessageBottomChanged(v!!.bottom)
                QuickChatController.notifyAdapterLastMessageBottomChanged(v!!.bottom)
            }
        }

        try {
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(data?.senderUserId)
            // optString returns an empty string when the key is absent. Extra that cannot be
            // parsed throws, and the catch below then skips the frame update.
            val provider = JSONObject(userInfo?.extra).optString("headframeUrl")

            // Tip and card messages show no head frame on either side.
            if (data?.message?.objectName == "app:CouponsTips" || data?.message?.objectName == "app:userInfoCard" || data?.message?.objectName == "app:tips") {
                v?.findViewById<ImageView>(R.id.pendImageViewLeft)?.visibility = View.GONE
                v?.findViewById<ImageView>(R.id.pendImageViewRight)?.visibility = View.GONE
            } else {
                v?.findViewById<ImageView>(R.id.pendImageViewLeft)?.visibility = if (data?.senderUserId != self().id.toString()) View.VISIBLE else View.GONE
                v?.findViewById<ImageView>(R.id.pendImageViewRight)?.visibility = if (data?.senderUserId != self().id.toString()) View.GONE else View.VISIBLE
            }

            // Only the visible side gets the frame URL loaded.
            if (data?.senderUserId == self().id.toString()) {
                v?.findViewById<ImageView>(R.id.pendImageViewRight)?.load(provider)
            } else {
                v?.findViewById<ImageView>(R.id.pendImageViewLeft)?.load(provider)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Every bind is recorded, whether or not the frame update succeeded.
        RongLogManager.record("TMMessageListAdapter bindView position ${position}")
    }
}
