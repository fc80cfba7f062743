package com.rendalia.tianmi.main.home

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.fateinvite.InvitationHallActivity
import com.rendalia.tianmi.main.home.search.SearchActivity
import com.rendalia.tianmi.testing.AppTest
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The main screen and the home part's jobs (B1..B5), each from the app's start on the stand-in server. */
class HomeTest : AppTest() {

    /** Logs in as uid, starts the launcher and follows the screens it opens up to the main screen. */
    private fun openIndex(uid: Int): IndexActivity {
        loginAs(uid)
        var a: Activity = launch()
        repeat(5) {
            if (a is IndexActivity) return a as IndexActivity
            a = followNext() ?: throw AssertionError("the start stopped at ${a.javaClass.name}: ${texts(a)}")
        }
        throw AssertionError("no main screen after ${a.javaClass.name}")
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle()
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).also {
        it.measure(0, 0); it.layout(0, 0, 1080, 4000)
    }

    @Ignore("the make-friends tab waits for the 1v1 and posts parts (README home)")
    @Test fun b1MainScreenOpensOnMakeFriendsWithRecommendedUsers() {
        val index = openIndex(10001)
        assertEquals("HomeTabFriendsFragment", index.supportFragmentManager.findFragmentByTag("tab0")!!.javaClass.simpleName)
        // A boy sees the girls of the world, newest first, and the online count from homeTopData.
        val shown = texts(index)
        assertTrue(shown.toString(), shown.any { it.contains("安安") } && shown.any { it.contains("小雨") })
        assertTrue(server.calls.any { it.path == "square/api/homeTopData" } || server.calls.any { it.path == "square/api/page" })
        // Each bottom item shows its page; the fate-invite item opens the boy's order screen instead.
        click(index, R.id.vTabSecond)
        assertEquals(1, index.currentTab)
        click(index, R.id.vTabFateInv)
        assertEquals("com.rendalia.tianmi.main.fateinvite.FateInviteBoyActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Ignore("the search icon sits on the make-friends tab, which waits for the 1v1 and posts parts (README home)")
    @Test fun b2SearchSendsNoEmptyWordAndFindsByNickname() {
        val index = openIndex(10001)
        click(index, R.id.search)
        val search = followNext() as SearchActivity
        click(search, R.id.homeSearchSubmit)
        assertTrue("an empty word is not sent", server.calls.none { it.path == "member/indexSearch" })
        search.findViewById<EditText>(R.id.homeSearchInput).setText("小雨")
        click(search, R.id.homeSearchSubmit)
        assertEquals(1, list(search, R.id.homeSearchList).adapter!!.itemCount)
        assertTrue(texts(search).any { it == "小雨" })
    }

    @Ignore("the chat-up dialog waits for binding fields of chatup_list_item (README home)")
    @Test fun b3ChatUpSendsTheGreetingIntoTheConversation() {
        // A girl chats up a boy of her list with her greeting; a second chat-up is refused.
        val index = openIndex(10002)
        val recycler = index.findViewById<RecyclerView>(R.id.recyclerView)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 4000)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { it.findViewById<View>(R.id.chatupButton)?.isShown == true }
        row.findViewById<View>(R.id.chatupButton).performClick(); settle()
        assertTrue(texts(index).any { it.contains("嗨，在忙什么呢？") })
        settle()
        val sent = server.world.rows("messages").single { it["fromId"].asInt == 10002 }
        val target = sent["toId"].asString
        var latest: String? = null
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>?) { latest = (t?.firstOrNull { it.targetId == target }?.latestMessage as? TextMessage)?.content }
            override fun onError(e: RongIMClient.ErrorCode?) {}
        }, Conversation.ConversationType.PRIVATE)
        waitUntil { latest != null }
        assertEquals("嗨，在忙什么呢？", latest)
    }

    @Ignore("the greeting screens wait for the upload and viewer classes (README home)")
    @Test fun b4GreetingsListBackAndDelete() {
        val index = openIndex(10002)
        index.startActivity(android.content.Intent().setClassName(index, "com.rendalia.tianmi.main.chatup.ChatupSettingsActivity"))
        val settings = followNext()!!
        assertTrue(texts(settings).any { it.contains("嗨，在忙什么呢？") })
        val row = list(settings, R.id.chatupSettingsList).getChildAt(0)
        row.findViewById<View>(R.id.chatupSettingDelete).performClick(); settle()
        assertTrue(server.world.rows("greetings").none { it["memberId"].asInt == 10002 })
        assertTrue(settings.findViewById<View>(R.id.chatupSettingsEmpty).isShown)
    }

    @Test fun b5GirlTakesABoysOrderInTheHall() {
        server.world.add("inviteOrders", com.google.gson.JsonParser.parseString(
            """{"orderId": 7, "memberId": 10001, "callPrice": 30, "orderStatus": 1, "selectExpireTime": 0, "applicants": []}""").asJsonObject)
        val index = openIndex(10002)
        click(index, R.id.vTabFateInv)
        val hall = followNext() as InvitationHallActivity
        assertTrue(texts(hall).any { it == "小明" })
        list(hall, R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.itemStatus).performClick(); settle()
        assertEquals(10002, server.world.find("inviteOrders", "orderId", 7)!!.getAsJsonArray("applicants")[0].asInt)
    }
}
