package com.rendalia.tianmi.main.home.party

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.group.GroupDetailInfo
import com.rendalia.tianmi.bean.group.GroupDetailListInfo
import com.rendalia.tianmi.bean.groupchat.ApplyResultBean
import com.rendalia.tianmi.main.letter.TianMiConversationFragment
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.Locale

/**
 * 家族: the user's family group chat (its name, member count and messages, and a text to the group,
 * sent through family/sendGroupMsg); without a family, the recommended families to apply to.
 */
class PartyActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PartyActivity::class.java))
        }
    }

    private val title by lazy { findViewById<TextView>(R.id.partyTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party)
        val familyId = self().familyInfo?.familyId ?: 0
        if (familyId > 0) showGroup(familyId) else showRecommend()
    }

    private fun showGroup(familyId: Int) {
        findViewById<View>(R.id.partyInput).visibility = View.VISIBLE
        api2.familyDetail(familyId, object : ApiRespListener<GroupDetailInfo>() {
            override fun onSuccess(t: GroupDetailInfo) {
                title.text = "${t.familyName ?: ""}(${t.familyPeopleNumber})"
            }
        })
        val uri = Uri.parse("rong://" + applicationInfo.processName).buildUpon().appendPath("conversation")
            .appendPath(Conversation.ConversationType.GROUP.getName().lowercase(Locale.US))
            .appendQueryParameter("targetId", familyId.toString()).build()
        supportFragmentManager.beginTransaction()
            .replace(R.id.partyContent, TianMiConversationFragment.newInstance(familyId).apply { setUri(uri) })
            .commitNowAllowingStateLoss()
        val input = findViewById<EditText>(R.id.partyEdit)
        findViewById<View>(R.id.partySend).setOnClickCallback {
            val text = input.text.toString().trim()
            if (text.isEmpty()) return@setOnClickCallback
            input.setText("")
            sendGroupText(familyId, text)
        }
    }

    /** Kept locally as sending, then sent (and charged) by the server to the group. */
    private fun sendGroupText(familyId: Int, text: String) {
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, familyId.toString(),
            Message.SentStatus.SENDING, TextMessage.obtain(text), object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(msg: Message) {
                    api2.privateDeduction(1, familyId, text, "", 0, msg.messageId, 0, null, listener = object : ApiRespListener<Any>() {
                        override fun onSuccess(t: Any) = mark(msg, Message.SentStatus.SENT)

                        override fun onFailure(e: Throwable) {
                            super.onFailure(e)
                            mark(msg, Message.SentStatus.FAILED)
                        }
                    })
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
    }

    private fun mark(msg: Message, status: Message.SentStatus) {
        msg.sentStatus = status
        RongIM.getInstance().setMessageSentStatus(msg, null)
    }

    private fun showRecommend() {
        title.setText(R.string.party_recommend)
        val list = findViewById<LinearLayout>(R.id.partyFamilies)
        api2.familyHomeRecommendList(object : ApiRespListener<List<GroupDetailListInfo>>() {
            override fun onSuccess(t: List<GroupDetailListInfo>) {
                list.removeAllViews()
                t.forEach { family ->
                    list.addView(TextView(this@PartyActivity).apply {
                        text = "${family.familyName}(${family.familyPeopleNumber}) ${getString(R.string.party_apply)}"
                        setOnClickCallback { apply(family.familyId) }
                    })
                }
            }
        })
    }

    private fun apply(familyId: Int) {
        api2.familyApply(familyId, 0, object : ApiRespListener<ApplyResultBean>() {
            override fun onSuccess(t: ApplyResultBean) {
                showToast(getString(if (t.applyStatus == 1) R.string.party_joined else R.string.party_applied))
            }
        })
    }
}
