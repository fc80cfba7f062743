/*
 * Plays a viewer's jobs in room 20002: the host ending the live, chat and barrage, a fans-club
 * brand in the input bar, and the Following feed's live strip. Other users' messages arrive
 * through channelMessage as chatroom TextMessages carrying the event's JSON, while the viewer's
 * own messages go out through clicks on the bar that inputBar opens. Results are read from world's
 * balances and from the chat list's texts, with waitUntil covering the app's late answers. The
 * Config fixes the screen at 360 by 740 dp, xhdpi, for every test.
 */
package com.rendalia.tianmi.main.see

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.feeds.dyfollow.DynaFollowFunctionFrag
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.testing.AppTest
import com.google.gson.JsonParser
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A viewer's live-room jobs (F1 the host ends the live, F4 chat and barrage, F11 the Following feed's
 * live strip) from the app's start; the room's channel messages of others come through the IM stand-in.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LiveWatchJobsTest : AppTest() {
    private val world get() = server.world
    /**
     * Sleeps past a one-second double-tap guard before each click, then settles.
     */
    private fun tap(v: View) { Thread.sleep(1100); v.performClick(); settle() }

    /** A message on the room's channel from the server or another user's app (the IM's plain form). */
    private fun channelMessage(json: String) =
        RongIMClient.receive(Message.obtain("20002", Conversation.ConversationType.CHATROOM, TextMessage.obtain(json)))

    /**
     * Matches with contains, so a chat line may carry more than the text, such as the sender's
     * name.
     */
    private fun chatShows(room: Activity, text: String) =
        waitUntil { textsOf(room.findViewById(R.id.imMessages)).any { it.contains(text) } }

    /** The room's input bar opened from its chat button. */
    private fun inputBar(room: Activity): View {
        tap(room.findViewById(R.id.menuChat))
        // The bar is looked up after the tap, once the chat button has opened it.
        return room.findViewById(R.id.inputDecor)
    }

    @Test fun f1_hostEndsTheLive_endScreenShows_aSimilarRoomOpens() {
        val room = enterByLink()
        synchronized(world) {
            // Room 20002 closes and an open room 20003 of the same type is added; that room is the
            // one the end screen lists as similar.
            world.find("rooms", "roomNo", 20002)!!.addProperty("status", 0)
            world.add("rooms", JsonParser.parseString("""{"roomNo":"20003","roomName":"安安的直播间","memberId":10003,"peopleNumber":5,"status":1,"roomType":1}""").asJsonObject)
        }
        // The stopRoom event carries the host and the live's length for the end screen to show.
        channelMessage("""{"channel":"20002","method":"stopRoom","data":{"user":{"id":10002,"nickName":"小雨"},"liveEndInfo":{"nickName":"小雨","duration":"00:30:00"}}}""")
        assertTrue(waitUntil { room.findViewById<View>(R.id.liveEndDecor)?.isShown == true })
        // the end screen's similar rooms: a tap opens that room
        val similar = room.findViewById<RecyclerView>(R.id.similarRooms)
        // The similar-room list fills after its request returns, so the test waits for its first
        // holder.
        assertTrue(waitUntil { similar.findViewHolderForAdapterPosition(0) != null })
        tap(similar.findViewHolderForAdapterPosition(0)!!.itemView)
        val next = followNext()!!
        assertEquals(ULiveAudienceActivity::class.java, next.javaClass)
        // The new audience screen is confirmed by the second host's nickname on screen.
        assertTrue(waitUntil { textsOf(next.window.decorView).contains("安安") })
    }

    @Test fun f4_chat_sentAndOthersMessagesShowInTheChatList() {
        val room = enterByLink()
        val bar = inputBar(room)
        bar.findViewById<EditText>(R.id.input).setText("大家好")
        tap(bar.findViewById(R.id.send))
        assertTrue(textsOf(room.findViewById(R.id.imMessages)).toString(), chatShows(room, "大家好"))
        // Another user's message, with its color and sender, arrives on the channel and must join
        // the user's own message in the list.
        channelMessage("""{"channel":"20002","method":"sendMessage","data":{"content":"欢迎新朋友","contentColor":"#FFFFFF","user":{"id":10003,"nickName":"安安"}}}""")
        assertTrue(textsOf(room.findViewById(R.id.imMessages)).toString(), chatShows(room, "欢迎新朋友"))
        // the input closed, a quick message of the panel's row
        room.onBackPressed(); settle()
        val quick = room.findViewById<RecyclerView>(R.id.quickMessages)
        // Picks the quick-message chip by its text rather than by position, then expects the tap
        // to send it to the chat.
        tap((0 until quick.childCount).map { quick.getChildAt(it) }.first { textsOf(it).contains("主播好") })
        assertTrue(textsOf(room.findViewById(R.id.imMessages)).toString(), chatShows(room, "主播好"))
    }

    @Test fun f4_chat_anotherUsersSensitiveMessageStaysOffTheChatList() {
        val room = enterByLink()
        // The sensi flag marks a message the list must leave out.
        channelMessage("""{"channel":"20002","method":"sendMessage","data":{"content":"加我私聊","sensi":true,"user":{"id":10003,"nickName":"安安"}}}""")
        channelMessage("""{"channel":"20002","method":"sendMessage","data":{"content":"欢迎新朋友","user":{"id":10003,"nickName":"安安"}}}""")
        // Waiting for the later plain message first means the flagged one has been handled before
        // the negative check runs.
        assertTrue(textsOf(room.findViewById(R.id.imMessages)).toString(), chatShows(room, "欢迎新朋友"))
        assertFalse(textsOf(room.findViewById(R.id.imMessages)).any { it.contains("加我私聊") })
    }

    @Test fun f4_fansClubBrand_wornInTheInputBar() {
        val bar = inputBar(enterByLink())
        // The brand switch opens the user's fans-club brands.
        tap(bar.findViewById(R.id.layFansBrand))
        val brands = bar.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { brands.childCount > 0 })
        tap(brands.getChildAt(0))
        // Wearing the first brand shows the host's nickname joined with the fans string in the
        // bar.
        assertTrue(textsOf(bar).toString(), textsOf(bar).contains("小雨" + app.getString(R.string.fans)))
    }

    /** Sends text as a barrage from the room's input bar (its barrage switch on). */
    private fun sendBarrage(room: Activity, text: String) {
        val bar = inputBar(room)
        // Turns the barrage switch on before typing, so send goes out as a paid barrage.
        tap(bar.findViewById(R.id.barrage))
        bar.findViewById<EditText>(R.id.input).setText(text)
        tap(bar.findViewById(R.id.send))
    }

    @Test fun f4_barrage_costsWhatTheServerCharges() {
        val room = enterByLink()
        val before = synchronized(world) { world.balance(10001)["balance"].asInt }
        sendBarrage(room, "主播好美")
        // The drop in balance equals world's barragePrice exactly, whatever value it is seeded
        // with.
        assertEquals(before - synchronized(world) { world.data["barragePrice"].asInt }, synchronized(world) { world.balance(10001)["balance"].asInt })
    }

    @Test fun f4_barrageWithoutEnoughBalance_answers4005_walletOpens() {
        // With a zero balance the barrage request fails with 4005, per the test's name.
        synchronized(world) { world.balance(10001).addProperty("balance", 0) }
        sendBarrage(enterByLink(), "主播好美")
        settle(500)
        // Reads every activity Robolectric recorded as started; generateSequence stops at the
        // first null, and the wallet must be among them.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(opened.toString(), opened.contains(WalletFunctionActivity::class.java.name))
    }

    @Test fun f11_followingFeedsLiveStrip_tapOpensTheHostsRoom() {
        loginAs(10001)
        launch()
        val index = followNext() as IndexActivity
        // The second tab holds the feeds, and item 1 of its pager is the page the test needs.
        index.findViewById<View>(R.id.vTabSecond).performClick(); settle()
        index.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        val feed = index.supportFragmentManager.findFragmentByTag("tab1")!!.childFragmentManager.fragments
            .first { it is DynaFollowFunctionFrag }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The feed is measured and laid out by hand at 1080 by 1920 px so that its RecyclerView
        // creates rows before they are searched.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        feed.layout(0, 0, 1080, 1920)
        // the strip is the row after the reminders' row
        val strip = (0 until feed.childCount).map { feed.getChildAt(it) }.first { it.findViewById<View>(R.id.rcTags) != null }
        val host = strip.findViewById<RecyclerView>(R.id.rcTags).getChildAt(0)
        assertTrue(textsOf(host).toString(), textsOf(host).contains("小雨"))
        // The tap goes to the host's image view inside the item, not to the row, to open the room.
        tap(host.findViewById(R.id.iv))
        val room = followNext()!!
        assertEquals(ULiveAudienceActivity::class.java, room.javaClass)
        settle(500)
        assertTrue(textsOf(room.window.decorView).contains("小雨"))
    }
}
