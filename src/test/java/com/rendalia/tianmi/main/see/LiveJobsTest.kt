/*
 * Runs a viewer's room jobs end to end. Each test enters host 10002's room 20002 through
 * enterByLink, acts on the screen or its latest dialog, and then checks two things: the paths and
 * rows the server recorded in world, and the texts the room shows. waitUntil covers answers that
 * arrive after the click returns.
 */
package com.rendalia.tianmi.main.see

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The live rooms' jobs (F1..F12) from the app's start, behind the engine's hidden id (AppTest):
 * a returning user, the launcher, the main screen and the way into a room a user takes.
 */
class LiveJobsTest : AppTest() {
    private val world get() = server.world
    private fun paths() = server.calls.map { it.path }
    /**
     * Sleeps 1.1 s before each click so that a button which drops a second tap within a second
     * still takes this one, then settles.
     */
    private fun tap(v: View) { Thread.sleep(1100); v.performClick(); settle() }

    /**
     * Polls until the end decor is shown; the safe call keeps a missing view from throwing.
     */
    private fun endShown(room: Activity) = waitUntil { room.findViewById<View>(R.id.liveEndDecor)?.isShown == true }

    @Test fun f1_watch_joinsAndShowsTheHostsRoom() {
        val room = enterByLink()
        // Entering a room calls room/join and room/detail.
        assertTrue(paths().containsAll(listOf("room/join", "room/detail")))
        // single requires exactly one membership row for user 10001 and throws on none or
        // duplicates; that row must name room 20002.
        assertEquals(20002, synchronized(world) { world.rows("roomMembers").single { it["memberId"].asInt == 10001 }["roomNo"].asInt })
        val shown = textsOf(room.window.decorView)
        assertTrue(shown.toString(), shown.contains("小雨"))
    }

    @Test fun f1_closedRoom_joinAnswers6001_endScreenShows() {
        // Status 0 closes the room before entry, so join is refused (6001, per the test's name)
        // and the room shows its end screen instead of the live.
        synchronized(world) { world.find("rooms", "roomNo", 20002)!!.addProperty("status", 0) }
        val room = enterByLink()
        assertTrue(endShown(room))
    }

    @Test fun f3_giftToTheHost_balanceGoesDown() {
        val room = enterByLink()
        tap(room.findViewById(R.id.gift))
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        val coins = panel.findViewById<TextView>(R.id.coins)
        // The gift panel loads user 10001's seeded balance of 1000 before the gift is sent.
        assertTrue(waitUntil { coins.text.toString() == "1000" })
        tap(panel.findViewById(R.id.menuSendGift))
        // Sending the selected gift costs 10 here: 1000 before, 990 after. The newest gift log row
        // names host 10002 as its target.
        assertEquals(990, synchronized(world) { world.balance(10001)["balance"].asInt })
        assertEquals(10002, synchronized(world) { world.rows("giftLogs").last()["targetId"].asInt })
        assertTrue(coins.text.toString(), waitUntil { coins.text.toString() == "990" })
    }

    @Test fun f8_hostsMemberCard() {
        val room = enterByLink()
        tap(room.findViewById(R.id.streamerInfo))
        assertTrue(paths().contains("member/memberDetail"))
        val card = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(textsOf(card).toString(), waitUntil { textsOf(card).contains("小雨") })
    }

    @Test fun f8_memberCardShowsAThousandsCountWithTwoDecimals() {
        // A received amount of 1050 is seeded on the host so the card has to format a thousands
        // count.
        synchronized(world) { world.user(10002)!!.add("giftsReceivedDto", com.google.gson.JsonParser.parseString("""{"receiveGiftAmount":1050,"giftsReceivedList":[{"amount":1050}]}""")) }
        val room = enterByLink()
        tap(room.findViewById(R.id.streamerInfo))
        val num = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.oneReceivedGiftNum)
        // 1050 is shown as 1.05k, with two decimals and the asterisk prefix.
        assertTrue(num.text.toString(), waitUntil { num.text.toString() == "*1.05k" })
    }
}
