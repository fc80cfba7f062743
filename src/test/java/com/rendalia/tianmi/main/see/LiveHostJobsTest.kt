package com.rendalia.tianmi.main.see

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.JsonParser
import com.rendalia.tianmi.R
import com.rendalia.tianmi.testing.AppTest
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The host's side of the live rooms (F2, F5, F6) as a viewer meets it: going live, the link mic's
 * apply and the PK panel have no way in (README), so what runs is a PK as the room's viewers see it.
 */
class LiveHostJobsTest : AppTest() {
    private val world get() = server.world


    /** A message on room 20002's channel. */
    private fun channelMessage(json: String) =
        RongIMClient.receive(Message.obtain("20002", Conversation.ConversationType.CHATROOM, TextMessage.obtain(json)))

    /** Host 10002's room as its viewer sees it once the host has started a PK against 10003's room 20003. */
    private fun pkRoom(): Activity {
        val room = enterByLink()
        val now = System.currentTimeMillis()
        synchronized(world) {
            world.add("rooms", JsonParser.parseString("""{"roomNo":"20003","memberId":10003,"status":1}""").asJsonObject)
            world.add("pks", JsonParser.parseString("""{"pkId":1,"roomNo":20002,"pkRoomNo":20003,"pkStartTime":$now,"pkEndTime":${now + 300000},"punishEndTime":${now + 360000}}""").asJsonObject)
        }
        channelMessage("""{"method":"pkStarted","data":{"user":{"id":10002},"extras":{"pk_id":"1"}}}""")
        return room
    }

    @Test fun f6_pkStartedByTheHost_viewerSeesTheOtherHost() {
        val room = pkRoom()
        val other = room.findViewById<TextView>(R.id.nicknameOther)
        assertTrue(other.text.toString(), waitUntil { other.text.toString() == "安安" })
        assertTrue(room.findViewById<View>(R.id.pkDetail).isShown)
    }

    @Test fun f6_critGiftToTheHostInThePk_showsTheCritOnTheHostsSide() {
        val room = pkRoom()
        assertTrue(waitUntil { room.findViewById<TextView>(R.id.nicknameOther).text.toString() == "安安" })
        channelMessage("""{"method":"pkGift","data":{"user":{"roomNo":20002,"income":52,"totalPkIncome":52,"isCrit":1,"memberId":10001,"pkId":1}}}""")
        val left = room.findViewById<FrameLayout>(R.id.animationLeft)
        assertTrue(waitUntil { left.childCount == 1 })
    }
}
