package com.rendalia.tianmi.main.see

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.testing.AppTest
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The games and rewards inside a live room (G1-G4, T3) from the app's start: a viewer enters host
 * 10002's room 20002 by its H5 link, as LiveJobsTest does. The room's play menu reads a list that
 * nothing writes (README), so a game opens from the server's station broadcast naming it, as a
 * viewer taps it.
 */
class LiveGamesJobsTest : AppTest() {
    private val world get() = server.world
    private fun balance() = synchronized(world) { world.balance(10001)["balance"].asInt }
    private fun tap(v: View) { Thread.sleep(1100); v.performClick(); settle() }


    /** A message of the server on room 20002's channel (IMMessageParser's plain form). */
    private fun channel(method: String, data: String) {
        RongIMClient.receive(Message.obtain("20002", Conversation.ConversationType.CHATROOM, TextMessage.obtain("""{"method":"$method","data":$data}""")))
        settle()
    }

    /** The station broadcast that names the game [key] (jumpType 2), tapped: the game's panel. */
    private fun openFromBroadcast(room: Activity, key: String): View {
        channel("wholeChannelMessage", """{"wholeChannelMessageDto":{"msgId":"$key","content":"来玩吧","jumpType":2,"jumpUrl":"$key"}}""")
        val banner = room.findViewById<View>(R.id.animStationBroadcast)
        assertTrue(waitUntil { banner.findViewById<View>(R.id.container).isShown })
        tap(banner.findViewById(R.id.container))
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Opens the game [key] from the broadcast and spins it ([spinId]) once its price shows ([priceId]):
     * the price (20) paid, the world's first prize (玫瑰, 10) won and [result] shown on top.
     */
    private fun spin(key: String, priceId: Int, price: String, spinId: Int, result: String) {
        val game = openFromBroadcast(enterByLink(), key)
        assertTrue(waitUntil { game.findViewById<TextView>(priceId).text.toString() == price })
        tap(game.findViewById(spinId))
        assertEquals(1000 - 20 + 10, balance())
        assertTrue(waitUntil(10000) { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(result) })
    }

    @Test fun g1_giftTurntable_spinTakesItsPriceAndShowsThePrize() = spin("giftTurntable", R.id.txtLotteryStartFee, "20", R.id.img_game_gostart, "玫瑰")

    @Test fun g1_giftTurntable_secondTapBeforeTheResultDrawsOnce() {
        val game = openFromBroadcast(enterByLink(), "giftTurntable")
        assertTrue(waitUntil { game.findViewById<TextView>(R.id.txtLotteryStartFee).text.toString() == "20" })
        val start = game.findViewById<View>(R.id.img_game_gostart)
        Thread.sleep(1100); start.performClick()
        // tapped again before the first draw's answer is shown
        Thread.sleep(1100); start.performClick()
        settle()
        assertEquals(1000 - 20 + 10, balance())
    }

    /** How many rows the first page's list [id] of [a] holds once it has loaded. */
    private fun listed(a: Activity, id: Int): Int = a.findViewById<RecyclerView>(id).let { rv -> waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }; rv.adapter!!.itemCount }

    /** The gift turntable's points mall, opened as a viewer taps it: its first page (座驾) lists the world's one car. */
    private fun pointsMall(): Activity {
        tap(openFromBroadcast(enterByLink(), "giftTurntable").findViewById(R.id.txtLotteryJfShop))
        return followNext()!!.also { assertEquals(1, listed(it, R.id.recycler_mall)) }
    }

    @Test fun g1_pointsMallListsAgainWhenRestored() {
        assertEquals(1, listed(restored(pointsMall()), R.id.recycler_mall))
    }

    @Test fun g1_myEquipmentListsAgainWhenRestored() {
        synchronized(world) { world.rows("equipments")[0].addProperty("equipmentType", 2) }
        tap(pointsMall().findViewById(R.id.content_point_own))
        val mine = followNext()!!
        assertEquals(1, listed(mine, R.id.recycler_equipment))
        assertEquals(1, listed(restored(mine), R.id.recycler_equipment))
    }

    @Test fun g3_diamondTurntable_drawLowersTheBalanceAndShowsTheWin() = spin("luckyTurntable", R.id.btn_draw_one, "抽1次(20钻)", R.id.btn_draw_one, "10钻石")

    @Test fun g4_happyWheel_spinShowsTheRoundsPrize() = spin("happyWheel", R.id.tv_diamon_go, "20", R.id.layout_gift_go, "获得玫瑰")

    @Test fun g4_crazyCar_betLowersTheBalanceAndTheDrawnCarPays() {
        val room = enterByLink()
        val car = openFromBroadcast(room, "crazyCar")
        val remain = car.findViewById<TextView>(R.id.tv_diamond_remain)
        assertTrue(waitUntil { remain.text.toString() == "1000" })
        tap(car.findViewById(R.id.btn_bet_on_10))
        tap(car.findViewById(R.id.layout_car_1))
        assertEquals("990", remain.text.toString())
        tap(car.findViewById(R.id.btn_go))
        // the first draw is item 1: its bet pays crazyMultiple (3) times over
        assertEquals(1000 - 10 + 30, balance())
        assertTrue(remain.text.toString(), waitUntil(15000) { remain.text.toString() == "1020" })
        // the round stopped on the first car: start again only resets the board, with no second round
        // on the old bet and no played stake given back
        tap(car.findViewById(R.id.btn_go))
        assertEquals(1020, balance())
        assertTrue(!car.findViewById<View>(R.id.beton_car_1).isShown)
        assertEquals("1020", remain.text.toString())
    }

    @Test fun g4_crazyCar_aBetPastTheShownBalanceGivesTheStakesBack() {
        val car = openFromBroadcast(enterByLink(), "crazyCar")
        val remain = car.findViewById<TextView>(R.id.tv_diamond_remain)
        assertTrue(waitUntil { remain.text.toString() == "1000" })
        tap(car.findViewById(R.id.btn_bet_on_1000))
        tap(car.findViewById(R.id.layout_car_1))
        assertEquals("0", remain.text.toString())
        // a second bet is more than is shown: the board is reset for the recharge, the stake back
        tap(car.findViewById(R.id.layout_car_1))
        assertEquals("1000", remain.text.toString())
    }

    /** A call of host 10002's app to the server. */
    private fun asHost(path: String, form: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path)
        .header("x-auth-token", world.tokenOf(10002)).post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()

    @Test fun g2_roundTable_viewerJoinsAndTheWheelEliminatesToAWinner() {
        asHost("game/roundTable/init", "roomNo=20002&joinAmount=10&type=0&join=0")
        val room = enterByLink()
        val entry = room.findViewById<View>(R.id.conTurntable)
        assertTrue(waitUntil { entry.isShown })
        tap(entry)
        val wheel = ShadowDialog.getLatestDialog().window!!.decorView
        tap(wheel.findViewById(R.id.img_game_gostart))
        assertEquals(990, balance())
        // the server tells the room of the table (world "roundTables"), then of its round with
        // another player: the viewer's the last one left on the wheel
        channel("roundTableData", """{"tableDto":${synchronized(world) { world.rows("roundTables").single() }}}""")
        assertEquals("1/9", wheel.findViewById<TextView>(R.id.tv_join_num).text.toString())
        assertEquals("10", wheel.findViewById<TextView>(R.id.tv_gold_num).text.toString())
        val now = System.currentTimeMillis()
        channel("roundTableStart", """{"tableDto":{"id":1,"status":2,"createTime":$now,"players":[{"memberId":"10001","nickName":"小明","outTime":${now + 4000},"win_total_amount":20,"can_resurgence":0,"resurgence_amount":0},{"memberId":"10004","nickName":"阿杰","can_resurgence":0,"resurgence_amount":0,"win_total_amount":0}]}}""")
        assertEquals("转盘即将开始", ShadowToast.getTextOfLatestToast())
        assertTrue(waitUntil(10000) { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("恭喜你成为最后的赢家！") })
        channel("roundTableClose", "{}")
        assertTrue(waitUntil { !entry.isShown })
    }

    @Test fun t3_treasureBox_showsTheBoxAndItsRewardOpensTheBackpack() {
        val room = enterByLink()
        val box = openFromBroadcast(room, "treasureBox")
        // the box's value (305) as one picture a digit
        assertTrue(waitUntil { box.findViewById<android.view.ViewGroup>(R.id.ll_current_count).childCount == 3 })
        tap(box.findViewById(R.id.btn_get_treasure))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.coins) != null })
        // the box opens: the server tells the room who won it
        channel("memberLuckBox", """{"boxDto":{"winMemberId":10001,"luckLevel":1,"giftList":[{"giftId":1,"giftType":1,"num":5,"giftImg":"","giftExpiryDate":0}]}}""")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("X5"))
    }
}
