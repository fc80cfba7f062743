/*
 * Covers the room's menus and a paid private entry. The tests walk through the audience list and a
 * report made from the host's card, a room manager muting a member, a viewer kicked out by a
 * chatroom message, and a private room reached from a chat letter that charges a fee. Each test
 * seeds world under its lock, drives the screens with clicks and RongIMClient.receive, and then
 * checks the rows the server wrote and the toasts or texts the app shows.
 */
package com.rendalia.tianmi.main.see

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.main.yole.custom.link.LiveApplyLink2Message
import com.rendalia.tianmi.testing.AppTest
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The room's menus (F9 moderation, F10 a private room from a chat's link) from the app's start. */
class LiveRoomMenusTest : AppTest() {
    private val world get() = server.world
    private fun tap(v: View) { Thread.sleep(1100); v.performClick(); settle() }
    /**
     * Builds one membership-shaped row; the same shape serves the roomMembers and roomManagers
     * tables.
     */
    private fun row(roomNo: Int, uid: Int) = JsonObject().apply { addProperty("roomNo", roomNo); addProperty("memberId", uid) }


    @Test fun f8_audienceListShowsTheRoom_reportingTheHostReachesTheServer() {
        // A second viewer, 10004, is seeded in room 20002 so that the list shows someone besides
        // the entering user.
        synchronized(world) { world.add("roomMembers", row(20002, 10004)) }
        val room = enterByLink()
        tap(room.findViewById(R.id.menuMember))
        val list = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(textsOf(list).toString(), waitUntil { textsOf(list).contains("阿杰") })
        // The list is dismissed so that the next getLatestDialog returns the card and not the
        // list.
        ShadowDialog.getLatestDialog().dismiss(); settle()
        // the host's card, its more menu, report, a reason
        tap(room.findViewById(R.id.streamerInfo))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.menuMores))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.report))
        val menus = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.menus)
        // Tapping the first reason row sends the report, which the server stores with reportType
        // "1", a string.
        tap(menus.getChildAt(0))
        assertEquals("1", synchronized(world) { world.rows("reports").single()["reportType"].asString })
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
    }

    @Test fun f9_roomManagerMutesAMember_serverKeepsIt_roomSaysSo() {
        // User 10001 is made a manager of room 20002 before entering, and 10004 is the member to
        // be muted.
        synchronized(world) { world.add("roomManagers", row(20002, 10001)); world.add("roomMembers", row(20002, 10004)) }
        val room = enterByLink()
        val members = room.findViewById<RecyclerView>(R.id.members)
        // The member strip fills only after its request returns, so the test waits for a bound
        // first holder before tapping it.
        assertTrue(waitUntil { members.findViewHolderForAdapterPosition(0) != null })
        tap(members.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(texts(room).toString(), waitUntil { texts(room).contains("阿杰") })
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.menuMores))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mute))
        // Exactly one mute row exists, and it names member 10004.
        assertEquals(10004, synchronized(world) { world.rows("roomMutes").single()["memberId"].asInt })
        assertTrue(texts(room).toString(), waitUntil { texts(room).any { it.contains("阿杰被禁言") } })
    }

    @Test fun f9_viewerKickedOut_seesWhyAndLeaves() {
        val room = enterByLink()
        // The kick names user 10001, the viewer in the room; its content is what the toast must
        // show.
        val kick = """{"method":"kickOutRoom","data":{"user":{"id":10001,"nickName":"小明"},"content":"你已被踢出直播间"}}"""
        RongIMClient.receive(Message.obtain("20002", Conversation.ConversationType.CHATROOM, TextMessage.obtain(kick)))
        // The room finishes by itself; the test waits for isFinishing rather than checking it at
        // once.
        assertTrue(waitUntil { room.isFinishing })
        assertEquals("你已被踢出直播间", ShadowToast.getTextOfLatestToast())
    }

    @Test fun f10_privateRoomLinkInAChat_paysTheFeeAndJoins_lowBalanceOpensTheWallet() {
        // A fee of 100 against a balance of 50 makes the first payment fail.
        synchronized(world) { world.find("rooms", "roomNo", 20002)!!.addProperty("privateFee", 100); world.balance(10001).addProperty("balance", 50) }
        loginAs(10001)
        var a = launch()
        // Follows started activities from the launcher until the main screen appears; the !!
        // throws if the chain ends first.
        while (a !is IndexActivity) a = followNext()!!
        a.findViewById<View>(R.id.vTabFour).performClick()
        // Opening the fourth tab requests the IM token; the test waits for that call so that the
        // letter arrives after the conversation list is set up.
        assertTrue(waitUntil { server.calls.any { it.path == "member/getRongCloudToken" } })
        settle()
        // The host's invitation to her private room comes as a letter carrying the room's link.
        RongIMClient.receive(Message.obtain("10002", Conversation.ConversationType.PRIVATE,
            LiveApplyLink2Message(20002, 20002, 10002, "小雨的直播间", null, """{"needPayFlag":1}""")))
        settle()
        // Clicks the first conversation, the one the letter just created, and follows into the
        // chat screen.
        a.findViewById<ListView>(R.id.rc_list).let { it.performItemClick(it.getChildAt(0), 0, 0) }
        val chat = followNext()!!
        // Taps the room card in the chat, checks that the fee dialog shows 100, and taps pay; it
        // runs once for each balance.
        fun pay() {
            tap(chat.findViewById(R.id.imgv_room))
            assertTrue(texts(chat).toString(), texts(chat).contains("100"))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtPay))
        }
        pay()
        // Without enough balance the server answers 4005: the wallet opens (and the app's quick recharge).
        val opened = generateSequence { followNext() }.take(3).map { it.javaClass }.toList()
        assertTrue(opened.toString(), opened.any { it == WalletFunctionActivity::class.java })
        // The refused payment leaves the balance at 50.
        assertEquals(50, synchronized(world) { world.balance(10001)["balance"].asInt })
        synchronized(world) { world.balance(10001).addProperty("balance", 1000) }
        pay()
        // With 1000, the fee of 100 leaves 900, and the paid join opens the audience screen.
        assertEquals(900, synchronized(world) { world.balance(10001)["balance"].asInt })
        assertEquals(ULiveAudienceActivity::class.java, followNext()!!.javaClass)
    }
}
