/*
 * Runs the home part's jobs from the app's start on the test server. openIndex follows the
 * launcher's screens to the main screen, tap spaces a test's taps more than a second apart, and
 * list gives a RecyclerView a size so its rows bind as children. Results are read from three
 * sources: texts on screen, where toasts appear as "[toast] ..." entries; rows the server stored
 * in its world; and the activities Robolectric recorded as started. Because lastTap is shared by
 * every tap in a test, any tap may sleep up to 1.1 s.
 */
package com.rendalia.tianmi.main.home

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.chatup.AddChatupActivity
import com.rendalia.tianmi.main.chatup.ChatupSettingsActivity
import com.rendalia.tianmi.main.fateinvite.InvitationHallActivity
import com.rendalia.tianmi.main.home.search.SearchActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.testing.AppTest
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen and the home part's jobs (B1..B5), each from the app's start on the stand-in server.
 * B6 (rankings) and B7 (close friends) have no way in: nothing starts RankGiftsActivity,
 * CloseFriendActivity or BestFriendRankActivity.
 */
class HomeTest : AppTest() {

    /** Logs in as uid, starts the launcher and follows the screens it opens up to the main screen. */
    private fun openIndex(uid: Int): IndexActivity {
        // The main screen must be the launcher itself or one of the next four screens. Each step
        // needs a next started activity, or the error names the screen where the start stopped
        // together with its texts.
        loginAs(uid)
        var a: Activity = launch()
        repeat(5) {
            if (a is IndexActivity) return a as IndexActivity
            a = followNext() ?: throw AssertionError("the start stopped at ${a.javaClass.name}: ${texts(a)}")
        }
        throw AssertionError("no main screen after ${a.javaClass.name}")
    }

    /**
     * Milliseconds of the previous tap. At zero, the first tap of a test goes at once.
     */
    private var lastTap = 0L

    /** A user's tap; taps come more than a second apart, as the app drops quicker ones (setOnClickCallback). */
    private fun tap(v: View) {
        // A tap 400 ms after the previous one sleeps 700 ms. The time is taken after performClick,
        // so the time settle spends counts toward the next gap.
        val wait = lastTap + 1100 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        v.performClick()
        lastTap = System.currentTimeMillis()
        settle()
    }

    private fun click(a: Activity, id: Int) = tap(a.findViewById(id))

    /**
     * measure(0, 0) is UNSPECIFIED. The layout uses 1080 px of width when the list has none and a
     * 4000 px height, so that many rows become children for row and getChildAt.
     */
    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).also {
        it.measure(0, 0); it.layout(it.left, it.top, if (it.width > 0) it.right else 1080, it.top + 4000)
    }

    /** The make-friends list once its page has come (paging loads it on its own thread), laid out whole. */
    private fun friends(index: IndexActivity): RecyclerView {
        val rv = index.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills from a paging thread, so its count is polled; the message says what
        // failed.
        assertTrue("the make-friends list stays empty", waitUntil { (rv.adapter?.itemCount ?: 0) > 1 })
        return list(index, R.id.recyclerView)
    }

    /**
     * Takes the first child whose name view reads exactly name and skips children without that
     * view. first throws when no laid-out child matches.
     */
    private fun row(rv: RecyclerView, nameId: Int, name: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(nameId)?.text == name }

    @Test fun b1MainScreenOpensOnMakeFriendsWithRecommendedUsers() {
        val index = openIndex(10001)
        // The first tab's fragment is found by the tag "tab0" and compared by simple name.
        assertEquals("HomeTabFriendsFragment", index.supportFragmentManager.findFragmentByTag("tab0")!!.javaClass.simpleName)
        // A boy sees the girls of the world and the online count from homeTopData.
        val rv = friends(index)
        val shown = texts(index)
        assertTrue(shown.toString(), shown.contains("安安") && shown.contains("小雨") && shown.contains("已有2人在匹配"))
        assertTrue(shown.toString(), shown.none { it == "小明" || it == "阿杰" })
        // A tap on a user opens the user's homepage.
        tap(row(rv, R.id.txtFriendsNickname, "小雨").findViewById(R.id.item))
        // The homepage's Intent is read from the started-activity queue without launching it. Its
        // memberId must be the tapped user, 10002.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, home.component!!.className)
        assertEquals(10002, home.getIntExtra("memberId", 0))
    }

    @Test fun b2SearchSendsNoEmptyWordAndFindsByNickname() {
        val index = openIndex(10001)
        click(index, R.id.search)
        val search = followNext() as SearchActivity
        // The submit is tapped with an empty input first; no search request may go out.
        click(search, R.id.homeSearchSubmit)
        assertTrue("an empty word is not sent", server.calls.none { it.path == "member/indexSearch" })
        search.findViewById<EditText>(R.id.homeSearchInput).setText("小雨")
        click(search, R.id.homeSearchSubmit)
        // Laying the result list out makes its adapter readable: exactly one user matches the
        // nickname.
        assertEquals(1, list(search, R.id.homeSearchList).adapter!!.itemCount)
        assertTrue(texts(search).toString(), texts(search).contains("ID:10002"))
    }

    @Test fun b3ChatUpSendsTheGreetingIntoTheConversation() {
        // A girl chats up a boy of her list with her greeting.
        val index = openIndex(10002)
        // The row view is kept so that the same view's button can be checked after the greeting is
        // sent.
        val boy = row(friends(index), R.id.txtFriendsBoyName, "小明")
        tap(boy.findViewById(R.id.chatupButton))
        val greetings = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.chatupList)
        // The same sizing as list(), with a 2000 px height for the dialog's greeting list.
        greetings.measure(0, 0); greetings.layout(greetings.left, greetings.top, if (greetings.width > 0) greetings.right else 1080, greetings.top + 2000)
        assertTrue(texts(index).toString(), texts(index).contains("嗨，在忙什么呢？"))
        // Sends the first greeting. The server must hold exactly one message from 10002, addressed
        // to 10001.
        tap(greetings.getChildAt(0).findViewById(R.id.sendButton))
        val sent = server.world.rows("messages").single { it["fromId"].asInt == 10002 }
        assertEquals(10001, sent["toId"].asInt)
        // The success toast must be the last entry texts returns.
        assertEquals("[toast] 搭讪成功~", texts(index).last())
        // The boy is marked as chatted up: his button is gone.
        assertTrue(waitUntil { !boy.findViewById<View>(R.id.chatupButton).isShown })
        // The IM stand-in holds the greeting as the conversation's latest message.
        var latest: String? = null
        // The IM client answers through a callback, so the test waits for it. The latest message
        // is taken from the conversation with target 10001, and a non-text message leaves latest
        // null.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>?) { latest = (t?.firstOrNull { it.targetId == "10001" }?.latestMessage?.content as? TextMessage)?.content }
            override fun onError(e: RongIMClient.ErrorCode?) {}
        }, Conversation.ConversationType.PRIVATE)
        waitUntil { latest != null }
        assertEquals("嗨，在忙什么呢？", latest)
    }

    @Test fun b3OneKeyChatUpGreetsEveryGirlOffered() {
        // A boy who has had today's sign-in gets the one-key chat-up at start, every girl picked.
        app.getSharedPreferences("userInfo", android.content.Context.MODE_PRIVATE).edit()
            .putString("dailySign_10001", java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date())).commit()
        // With today's sign-in marked as done, the one-key chat-up dialog is the one that shows at
        // start.
        val index = openIndex(10001)
        tap(dialogText("免费搭讪"))
        // Compared as a set: each offered girl must get a message, in any order.
        assertEquals(setOf(10002, 10003), server.world.rows("messages").filter { it["fromId"].asInt == 10001 }.map { it["toId"].asInt }.toSet())
        assertEquals("[toast] 免费搭讪成功", texts(index).last())
    }

    /** What a finished screen opened for a result hands back to the screen that opened it. */
    private fun returnResult(from: Activity, to: Activity) {
        // The result screen must have finished itself. Its result code and Intent go to the
        // opener's pending request for a result, as returning from it would deliver them.
        assertTrue("${from.javaClass.simpleName} is still open", from.isFinishing)
        val asked = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle()
    }

    /** The view of the dialog on top whose text is text. */
    private fun dialogText(text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches text that contains the words, ignoring case, so first() takes
        // the first such view and throws when there is none.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    @Test fun b4GirlAddsAGreetingWithHerVideoAndItListsBack() {
        // From a chat-up dialog, the girl goes to her greetings.
        val index = openIndex(10002)
        tap(row(friends(index), R.id.txtFriendsBoyName, "小明").findViewById(R.id.chatupButton))
        // The chat-up dialog's settings button opens her greetings screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton))
        val settings = followNext() as ChatupSettingsActivity
        list(settings, R.id.chatupSettingsList)
        assertTrue(texts(settings).toString(), texts(settings).contains("嗨，在忙什么呢？"))
        // A greeting needs a picture or a video besides its text.
        click(settings, R.id.chatupSettingsAdd)
        val add = followNext() as AddChatupActivity
        add.findViewById<EditText>(R.id.content).setText("周末一起看电影吗")
        click(add, R.id.commitButton)
        // With text alone, the screen refuses: it shows this toast and sends no request.
        assertEquals("[toast] 文字、图片/视频内容必填", texts(add).last())
        assertTrue(server.calls.none { it.path == "privateChat/chatUpSet" })
        // She picks one of her uploaded videos and commits.
        click(add, R.id.addImageOrVideoButton)
        tap(dialogText("视频"))
        // The video picker is whatever activity starts next.
        val picker = followNext()!!
        // The first row is her first uploaded video, which the stored greeting's videoUrl must
        // match as coverVideos[0].
        tap(list(picker, R.id.recyclerView).getChildAt(0))
        returnResult(picker, add)
        click(add, R.id.commitButton)
        val added = server.world.rows("greetings").single { it["chatContent"].asString == "周末一起看电影吗" }
        assertEquals(server.world.rows("coverVideos")[0]["videoUrl"].asString, added["videoUrl"].asString)
        // Back on her greetings, the new one lists with the first.
        returnResult(add, settings)
        list(settings, R.id.chatupSettingsList)
        assertTrue(texts(settings).toString(), texts(settings).any { it.startsWith("周末一起看电影吗") } && texts(settings).contains("嗨，在忙什么呢？"))
    }

    @Test fun b4GreetingDeletedIsGone() {
        val index = openIndex(10002)
        tap(row(friends(index), R.id.txtFriendsBoyName, "小明").findViewById(R.id.chatupButton))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton))
        val settings = followNext() as ChatupSettingsActivity
        // Deleting the first row must leave 10002 with no greeting on the server and show the
        // empty view.
        tap(list(settings, R.id.chatupSettingsList).getChildAt(0).findViewById(R.id.chatupSettingDelete))
        assertTrue(server.world.rows("greetings").none { it["memberId"].asInt == 10002 })
        assertTrue(settings.findViewById<View>(R.id.chatupSettingsEmpty).isShown)
    }

    @Test fun b5BoyPostsAPaidOrder() {
        val index = openIndex(10001)
        click(index, R.id.vTabFateInv)
        val invite = followNext()!!
        assertEquals("FateInviteBoyActivity", invite.javaClass.simpleName)
        // The default price is read from the world data, so the shown per-minute price and the
        // stored order's callPrice are both checked against it.
        val price = server.world.data["inviteOrderDefaultPrice"].asInt
        assertTrue(texts(invite).toString(), texts(invite).contains("${price}甜豆/分钟"))
        click(invite, R.id.inviteButton)
        assertEquals(price, server.world.rows("inviteOrders").single { it["memberId"].asInt == 10001 }["callPrice"].asInt)
        assertTrue(texts(invite).toString(), texts(invite).contains("邀请中"))
    }

    @Test fun b5BoyWithoutBalanceIsSentToRecharge() {
        // The balance is set to 0 before the start, so the invite screen already loads with it.
        server.world.balance(10001).addProperty("balance", 0)
        val index = openIndex(10001)
        click(index, R.id.vTabFateInv)
        val invite = followNext()!!
        click(invite, R.id.inviteButton)
        assertTrue(server.world.rows("inviteOrders").none { it["memberId"].asInt == 10001 })
        // Instead of an order, the dialog with the recharge button shows.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rechargeButton).isShown)
    }

    @Test fun b5InviteScreenOpensWhenTheOrderInfoAnswersAnError() {
        // The original route is kept and put back in finally, even when an assertion fails.
        val route = server.routes["call/inviteOrderInfo"]!!
        server.routes.on("call/inviteOrderInfo") { fail(500, "服务器繁忙") }
        try {
            val index = openIndex(10001)
            click(index, R.id.vTabFateInv)
            val invite = followNext()!!
            assertEquals("FateInviteBoyActivity", invite.javaClass.simpleName)
            // past the 800 ms after which a still-pending request shows the loading dialog
            waitUntil(1500) { false }
            // The wait above has a condition that never holds, so it always runs the full 1.5 s
            // before this check.
            assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        } finally {
            server.routes.on("call/inviteOrderInfo", handler = route)
        }
    }

    /** The girl's hall, opened by her fate-invite item, with the boy 10001's open order 7 in it. */
    private fun hallWithAnOrder(): InvitationHallActivity {
        // Order 7 is added to the world before login, so the hall's first load lists it: 30 per
        // minute, status 1 and no applicants.
        server.world.add("inviteOrders", com.google.gson.JsonParser.parseString(
            """{"orderId": 7, "memberId": 10001, "callPrice": 30, "orderStatus": 1, "selectExpireTime": 0, "applicants": []}""").asJsonObject)
        val index = openIndex(10002)
        click(index, R.id.vTabFateInv)
        val hall = followNext() as InvitationHallActivity
        assertTrue(texts(hall).any { it == "小明" })
        return hall
    }

    @Test fun b5GirlTakesABoysOrderInTheHall() {
        val hall = hallWithAnOrder()
        // The first row's status button takes the order, and her id becomes its first applicant.
        tap(list(hall, R.id.recyclerView).getChildAt(0).findViewById(R.id.itemStatus))
        assertEquals(10002, server.world.find("inviteOrders", "orderId", 7)!!.getAsJsonArray("applicants")[0].asInt)
    }

    @Test fun b5AnOrderThatEndedCannotBeTaken() {
        val hall = hallWithAnOrder()
        // Status 0 is set after the hall has listed the order, so the row still shows and only the
        // server's answer refuses the tap.
        server.world.find("inviteOrders", "orderId", 7)!!.addProperty("orderStatus", 0)
        tap(list(hall, R.id.recyclerView).getChildAt(0).findViewById(R.id.itemStatus))
        assertEquals(0, server.world.find("inviteOrders", "orderId", 7)!!.getAsJsonArray("applicants").size())
        assertEquals("[toast] 该邀约已结束", texts(hall).last())
    }
}
