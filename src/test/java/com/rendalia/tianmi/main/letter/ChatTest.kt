package com.rendalia.tianmi.main.letter

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.giftbag.GiftDialogFragment
import com.rendalia.tianmi.main.giftbag.bag.BagFragment
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.edit.UserEditAliasActivity
import com.rendalia.tianmi.main.yole.header.SysMsgListActivity
import com.rendalia.tianmi.testing.AppTest
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.main.yole.voice.RecordHelper
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The chat part's jobs (E1 to E4), each from the app's start on the stand-in server. E5 (chat square)
 * has no caller in the app; E6 (family) is opened only by an H5 page's bridge call (toPage "homeFamily").
 */
class ChatTest : AppTest() {

    /** A user waits a moment before the next tap (the app drops taps of one button within a second). */
    private fun pause() { waitUntil(1100) { false } }

    private fun openMessages(uid: Int = 10001): IndexActivity {
        loginAs(uid)
        var a: Activity = launch()
        for (step in 0 until 5) {
            if (a is IndexActivity) break
            a = followNext() ?: throw AssertionError("the start stopped at ${a.javaClass.name}: ${texts(a)}")
        }
        val index = a as IndexActivity
        index.findViewById<View>(R.id.vTabFour).performClick()
        // the IM connects a second after the start (its token fetched); the tab loads once it has
        assertTrue("no IM token asked", waitUntil { server.calls.any { it.path == "member/getRongCloudToken" } })
        settle()
        return index
    }

    /** A letter from another user, as the IM delivers it. */
    private fun receive(from: Int, text: String) {
        RongIMClient.receive(Message.obtain(from.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)))
        settle()
    }

    private fun rows(a: Activity) = a.findViewById<ListView>(R.id.rc_list).let { l -> (0 until l.adapter.count).map { l.adapter.getItem(it) } }

    @Test fun e1MessagesTabListsConversationsWithUnreadAndClearsThem() {
        val index = openMessages()
        // The world's letter (from 小雨) came with the IM login; a new one from 安安 adds a row, unread 1.
        assertTrue(texts(index).toString(), texts(index).any { it.contains("晚上好") })
        receive(10003, "晚上一起看电影吗")
        assertTrue(texts(index).any { it.contains("晚上一起看电影吗") })
        assertTrue(texts(index).any { it == "1" })
        assertEquals(2, rows(index).size)
        // 清空消息列表 from the read menu, confirmed.
        index.findViewById<View>(R.id.ivRead).performClick(); settle()
        clickText("清空消息列表"); clickText("确定")
        assertEquals(0, rows(index).size)
    }

    @Test fun e1ClearAskedAgainAfterTheScreenTurnsClearsTheList() {
        val index = openMessages()
        index.findViewById<View>(R.id.ivRead).performClick(); settle()
        clickText("清空消息列表")
        // The device turns while the question is shown: no question is left whose buttons do nothing.
        val turned = restored(index)
        assertTrue(texts(turned).toString(), texts(turned).none { it.contains("确认清空消息列表吗") })
        turned.findViewById<View>(R.id.ivRead).performClick(); settle()
        clickText("清空消息列表"); clickText("确定")
        assertEquals(0, rows(turned).size)
    }

    /** The chat with the member who just wrote, opened from the messages tab. */
    private fun openChat(from: Int = 10002): ConversationActivity {
        val index = openMessages()
        receive(from, "你好")
        index.findViewById<ListView>(R.id.rc_list).let { it.performItemClick(it.getChildAt(0), 0, 0) }
        return followNext() as ConversationActivity
    }

    @Test fun e2PrivateChatChargesEachLetterAndFailsWithoutBalance() {
        val chat = openChat()
        val price = server.world.data["letterPrice"].asInt
        chat.findViewById<EditText>(R.id.edit_msg).setText("你好呀")
        chat.findViewById<View>(R.id.btn_send).performClick(); settle()
        assertTrue(texts(chat).any { it.contains("你好呀") })
        assertEquals(1000 - price, server.world.balance(10001)["balance"].asInt)
        // An emoji from the emotion panel goes into the letter.
        pause()
        chat.findViewById<View>(R.id.tv_emotion).performClick(); settle()
        val emoji = views(chat.findViewById(R.id.emotion_viewpager)).first { it.tag is Int }
        emoji.performClick(); settle()
        val withEmoji = chat.findViewById<EditText>(R.id.edit_msg).text.toString()
        assertEquals(EmotionHelper.getEmojiStringByUnicode(emoji.tag as Int), withEmoji)
        chat.findViewById<View>(R.id.btn_send).performClick(); settle()
        assertTrue(texts(chat).any { it.contains(withEmoji) })
        assertEquals(1000 - 2 * price, server.world.balance(10001)["balance"].asInt)
        // Without balance the server refuses (4005): the reason is shown.
        server.world.balance(10001).addProperty("balance", 5)
        pause()
        chat.findViewById<EditText>(R.id.edit_msg).setText("再见")
        chat.findViewById<View>(R.id.btn_send).performClick(); settle()
        assertTrue(texts(chat).toString() + server.calls, texts(chat).any { it.contains("余额不足") })
        // 设置备注名 from the title menu.
        chat.findViewById<View>(R.id.imgv_menu).performClick(); settle()
        clickText("设置备注名")
        val alias = followNext() as UserEditAliasActivity
        alias.findViewById<EditText>(R.id.edit_alias).setText("雨")
        alias.findViewById<View>(R.id.btn_alias_save).performClick(); settle()
        assertEquals("雨", server.world.rows("aliases").single()["aliasName"].asString)
    }

    /** The letters that I sent in the open chat, as the conversation shows them. */
    private fun sent(chat: Activity) = rows(chat).map { it as UIMessage }.filter { it.messageDirection == Message.MessageDirection.SEND }
    private fun stored() = synchronized(server.world) { server.world.rows("storeFiles").map { it["key"].asString } }

    @Test fun e2VoiceAndPictureAreUploadedAndShowInTheChat() {
        val chat = openChat()
        chat.findViewById<View>(R.id.tv_voice_msg).performClick(); settle()
        val press = chat.findViewById<View>(R.id.voicePressed)
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        waitUntil(2100) { false }
        // what the microphone recorded meanwhile (Robolectric's recorder writes no file)
        File(RecordHelper.localFilePath).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(512) { it.toByte() })
        press.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10f, 10f, 0)); settle()
        chat.findViewById<View>(R.id.tv_album).performClick(); settle()
        pick(chat, pictureFile())
        val shown = sent(chat).takeLast(2)
        assertEquals(listOf(HQVoiceMessage::class.java, CustomImageMessage::class.java), shown.map { it.content.javaClass })
        assertTrue(shown.all { it.message.sentStatus == Message.SentStatus.SENT })
        val letters = synchronized(server.world) { server.world.rows("messages").filter { it["fromId"].asInt == 10001 }.takeLast(2) }
        assertEquals(listOf(2, 1), letters.map { it["privateType"].asInt })
        assertEquals(stored(), letters.map { it["content"].asString.substringBefore('#').substringAfterLast('/') })
    }

    /** Her missed call in the chat, tapped: the call goes back to her, not to me. */
    @Test fun e2ACallRecordTappedCallsTheOtherMemberBack() {
        val chat = openChat()
        RongIMClient.receive(Message.obtain("10002", Conversation.ConversationType.PRIVATE, VvCallMessage(10002, 10001, 2, 0, 3)))
        settle()
        clickText("未接听", chat.window.decorView)
        assertTrue(waitUntil { server.calls.any { it.path == "call/invite" } })
        assertEquals("10002", server.calls.last { it.path == "call/invite" }.params["memberId"])
    }

    /** A store that refuses the upload (the account's bucket no longer its own): the picture shows as failed, uncharged. */
    @Test fun e2APictureTheStoreRefusesIsMarkedFailed() {
        val chat = openChat()
        synchronized(server.world) { server.world.data.remove("accountConfig") }
        chat.findViewById<View>(R.id.tv_album).performClick(); settle()
        pick(chat, pictureFile())
        assertEquals(Message.SentStatus.FAILED, sent(chat).single().message.sentStatus)
        val list = chat.findViewById<ListView>(R.id.rc_list)
        assertTrue(views(list.getChildAt(list.childCount - 1)).any { it is ImageView && it.isShown && it.id == View.NO_ID })
        assertEquals(1000, server.world.balance(10001)["balance"].asInt)
    }

    /** The truth-words game, switched on by the account config: its price confirmed, a question is sent and charged. */
    @Test fun e2TruthWordsGameSendsAQuestion() {
        val chat = openChat()
        val truth = chat.findViewById<View>(R.id.truthButton)
        assertTrue(truth.isShown)
        truth.performClick(); settle()
        assertTrue(texts(chat).contains("是否花费:20甜豆，开启真心话挑战"))
        clickText("接受")
        val question = server.world.rows("messages").last()["content"].asString.removePrefix("[真心话]")
        assertTrue(question, texts(chat).any { it.contains(question) })
        assertEquals(980, server.world.balance(10001)["balance"].asInt)
    }

    @Test fun e3GiftInChatLowersBalanceAndShowsTheGift() {
        val chat = openChat()
        chat.findViewById<View>(R.id.tv_gift).performClick(); settle()
        clickText("玫瑰")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sendBorderRight).performClick(); settle()
        assertEquals(990, server.world.balance(10001)["balance"].asInt)
        assertEquals(1, server.world.rows("giftLogs").last()["giftId"].asInt)
        assertTrue(texts(chat).toString(), texts(chat).any { it.contains("玫瑰") })
        // The backpack page (the seed's three roses): one sent from it leaves two, the balance stays.
        val bag = (chat.supportFragmentManager.findFragmentByTag("GiftDialogFragment") as GiftDialogFragment)
            .childFragmentManager.fragments.filterIsInstance<BagFragment>().single().requireView()
        clickText("玫瑰", bag)
        bag.findViewById<View>(R.id.sendBorderRight).performClick(); settle()
        assertEquals(2, server.world.rows("memberBag").single()["count"].asInt)
        assertEquals(990, server.world.balance(10001)["balance"].asInt)
    }

    @Test fun e3AGiftSentOneAtATimeOpensNoCountPicker() {
        val chat = openChat()
        chat.findViewById<View>(R.id.tv_gift).performClick(); settle()
        // the seed's rose has no sendType 1: its count stays at 01
        clickText("玫瑰")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sendBorderLeft).performClick(); settle()
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing != true)
    }

    @Test fun e4SystemMessagesShowNewestFirstAndOpenTheirLinks() {
        val index = openMessages()
        assertTrue(texts(index).toString() + server.calls, texts(index).any { it.contains("周末充值有礼") })
        index.findViewById<View>(R.id.layout_system).performClick()
        val list = followNext() as SysMsgListActivity
        val shown = texts(list)
        val newest = shown.indexOfFirst { it.contains("周末充值有礼") }
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOfFirst { it.contains("欢迎来到甜蜜") })
        // The linked message opens its page.
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_msg_content)?.text?.contains("周末充值有礼") == true }
        row.findViewById<View>(R.id.msg_content).performClick()
        assertEquals(WebJSActivity::class.java, followNext()?.javaClass)
    }

    /** The view and all views under it. */
    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the view under root (else the dialog on top) whose text is the given one. */
    private fun clickText(text: String, root: View? = null) {
        val roots = listOfNotNull(root ?: ShadowDialog.getLatestDialog()?.window?.decorView)
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = roots.firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no \"$text\" shown")
        // the tap lands on the row or button that holds the text
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick(); settle()
    }
}
