/*
 * Drives the games opened outside rooms from a logged-in start to a visible result on the test
 * server. Each test reaches the main screen through mainScreen, calls what the game's entry calls,
 * then checks three things: the server's recorded request paths, the balance in the server's world
 * and the texts shown on screen. The server answers on its own thread, so every read of world is
 * made under synchronized(world). After a game dialog shows, appVisible pushes its window to
 * visible so views that wait for that can start. Results that arrive later are polled with
 * waitUntil instead of being asserted at once.
 */
package com.rendalia.tianmi.main.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.main.game.DayGrandPrizeDialog
import com.rendalia.tianmi.main.game.GameHistoryFragment
import com.rendalia.tianmi.main.game.GameMainDialog
import com.rendalia.tianmi.main.game.egg.EggActivity
import com.rendalia.tianmi.main.game.egg.EggMoreFragment
import com.rendalia.tianmi.main.game.fist.GuessFistDialog
import com.rendalia.tianmi.main.game.mining.GameMiningDialogFragment
import com.rendalia.tianmi.main.game.mining.GameMiningManager
import com.rendalia.tianmi.main.game.zp.GameZPDialogFragment
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The games opened outside rooms (G5-G9) from the app's start: a seeded user, the launcher, the main
 * screen, then what a banner's tap calls. No banner on the app's screens reaches the games: the
 * banner dispatcher BannerBean.handle (G6, G7, G8 by the banner's name) has no caller (the Me tab's
 * pager opens its web page itself, and nothing stores the banner lists it reads), and the hub's
 * banner GameEnterView (G5, then G9) is in no layout. So the step from the main screen is the call
 * the banner would make. G1-G4 are played inside live rooms (main/see/LiveGamesJobsTest).
 */
class GamesJobsTest : AppTest() {
    private val world get() = server.world
    /**
     * Locks world because the server may be writing the logged-in user's balance row while the
     * test reads it.
     */
    private fun balance() = synchronized(world) { world.balance(world.loginUserId)["balance"].asInt }
    /**
     * Every path the server has received so far, in arrival order and with duplicates kept; the
     * tests check membership or counts, never order.
     */
    private fun paths() = server.calls.map { it.path }

    private fun mainScreen(): FragmentActivity {
        // The next screen after the launcher must be IndexActivity, compared by class name, so any
        // screen in between fails the assertion.
        loginAs()
        launch()
        return (followNext() as FragmentActivity).also { assertEquals(IndexActivity::class.java.name, it.javaClass.name) }
    }

    /** Taps the game's banner: the dispatcher opens the game on the top activity. */
    private fun tapBanner(from: Activity, name: String) {
        // The banner is built from its name alone because the dispatcher picks the game by that
        // name. settle lets the started activity or dialog come up before the caller looks for it.
        BannerBean.handle(from, BannerBean(name))
        settle()
    }

    /**
     * single() fails when the activity holds no fragment or more than one of the class. The dialog
     * must also already be showing, so callers settle after the tap first.
     */
    private fun <T : DialogFragment> shown(a: FragmentActivity, cls: Class<T>): T =
        a.supportFragmentManager.fragments.filterIsInstance(cls).single().also { assertTrue(it.dialog!!.isShowing) }

    /**
     * The system makes a shown dialog's window visible; under Robolectric here windows keep their
     * visibility GONE, so views that start on onWindowVisibilityChanged (the gold miner's wheel) never would.
     */
    private fun appVisible(decor: View) {
        // The decor view's parent is the view root, which holds dispatchAppVisibility. The method
        // is reached by reflection, so getDeclaredMethod throws NoSuchMethodException if it is
        // absent.
        val root = decor.parent
        root.javaClass.getDeclaredMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
        settle()
    }

    /**
     * Collects texts depth first into one shared list, in view order, trimmed and non-blank. With
     * shownOnly, a hidden view drops its whole subtree. With shownOnly = false, every text in the
     * tree is read whatever its visibility.
     */
    private fun allTexts(v: View, out: MutableList<String> = ArrayList(), shownOnly: Boolean = true): List<String> {
        if (shownOnly && !v.isShown) return out
        if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) allTexts(v.getChildAt(i), out, shownOnly)
        return out
    }

    @Test fun g8_smashEggs_drawRecordsAndRank() {
        val index = mainScreen()
        tapBanner(index, BannerBean.ZADAN)
        val egg = followNext()!! as FragmentActivity
        assertEquals(EggActivity::class.java.name, egg.javaClass.name)
        // Both draw buttons and their prices must show before any tap.
        assertTrue(texts(egg).containsAll(listOf("抽1次", "20钻", "抽10次", "200钻")))
        egg.findViewById<View>(R.id.button1).performClick()
        settle()
        // one smash costs 20; the seed's first prize (玫瑰, 10) comes back and shows
        assertEquals(1000 - 20 + 10, balance())
        // The reward text appears after the draw returns rather than by the time settle ends, so
        // it is polled for up to 3 s.
        assertTrue(waitUntil(3000) { allTexts(egg.findViewById(R.id.layRewardResult)).contains("玫瑰") })
        // the records and the week's rank
        egg.findViewById<View>(R.id.moreView).performClick()
        settle()
        val more = shown(egg, EggMoreFragment::class.java)
        // The record dialog's window is made visible before its list is read, as with the wheel
        // and hub dialogs.
        appVisible(more.dialog!!.window!!.decorView)
        assertTrue(paths().contains("game/smashGoldenEggs/record"))
        assertTrue(waitUntil { allTexts(more.requireView()).contains("抽中 玫瑰") })
        // Tab 1 is the week's rank. Selecting it must send the weekRank request, which is checked
        // from the call log only.
        more.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        assertTrue(paths().contains("game/smashGoldenEggs/weekRank"))
    }

    @Test fun g6_luckyDraw_drawGrandPrizeAndHistory() {
        val index = mainScreen()
        tapBanner(index, BannerBean.DUOBAO)
        val zp = shown(index, GameZPDialogFragment::class.java)
        appVisible(zp.dialog!!.window!!.decorView)
        // The wheel's prizes and the one-draw button with its price must show before drawing.
        assertTrue(allTexts(zp.requireView()).containsAll(listOf("跑车", "500甜豆", "抽1次", "20钻")))
        zp.requireView().findViewById<View>(R.id.button1).performClick()
        settle()
        // one draw costs 20; the wheel stops on the seed's first prize (玫瑰, 10), which shows
        assertEquals(1000 - 20 + 10, balance())
        // Polls for up to 10 s because the wheel spins to the prize before the result shows.
        assertTrue(waitUntil(10000) { allTexts(zp.requireView().findViewById(R.id.layRewardResult)).contains("玫瑰") })
        // the day's grand prize
        zp.requireView().findViewById<View>(R.id.todayResult).performClick()
        settle()
        assertTrue(paths().contains("game/luckLottery/todayBigPrize"))
        // The grand prize window is a plain Dialog rather than a fragment, so it is taken as
        // Robolectric's latest dialog.
        val grand = ShadowDialog.getLatestDialog()
        assertTrue(grand is DayGrandPrizeDialog && grand.isShowing)
        // Reads every text of the dialog's tree without pruning hidden views.
        assertTrue(allTexts(grand.window!!.decorView, shownOnly = false).contains("跑车"))
        grand.dismiss()
        // the history, from the "more" menu
        zp.requireView().findViewById<View>(R.id.more).performClick()
        // The more button opens a popup window; its menu1 item opens the history fragment.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.menu1).performClick()
        settle()
        val history = shown(index, GameHistoryFragment::class.java)
        appVisible(history.dialog!!.window!!.decorView)
        assertTrue(paths().contains("game/luckLottery/lotteryHistory"))
        assertTrue(waitUntil { allTexts(history.requireView()).contains("抽中 玫瑰") })
    }

    @Test fun g7_goldMiner_betThenTheRoundsResult() {
        // a short round: bets for 6 s, then the draw and its 10 s of settling as in the seed's rounds
        synchronized(world) { world.data.addProperty("miningBetMs", 6000); world.data.addProperty("miningRoundMs", 16000) }
        val index = mainScreen()
        tapBanner(index, BannerBean.WK)
        val wk = shown(index, GameMiningDialogFragment::class.java)
        appVisible(wk.dialog!!.window!!.decorView)
        assertTrue(paths().containsAll(listOf("game/goldenMiner/baseInfo", "game/goldenMiner/betInfo")))
        // a bet early in a round: the first button's amount on the first mine (金块 x2)
        val bet = synchronized(world) { world.rows("miningButtons")[0]["betAmount"].asInt }
        // The manager returned by get() holds the round's countdown as a LiveData value, which the
        // test polls. A null value counts as 0.
        val manager = GameMiningManager.get()
        // Waits for at least 3 s left on the bet countdown so the bet lands inside the open
        // window. The 20 s limit covers a whole 16 s round.
        assertTrue(waitUntil(20000) { (manager.countdownNum.value ?: 0) >= 3 })
        assertTrue(allTexts(wk.requireView()).containsAll(listOf("1000", "金块", "x2", "炸弹", "倒计时：")))
        // buyMode1 selects the first button's amount, and the submit inside view1 places it on the
        // first mine.
        wk.requireView().findViewById<View>(R.id.buyMode1).performClick()
        wk.requireView().findViewById<ViewGroup>(R.id.view1).findViewById<View>(R.id.submit).performClick()
        settle()
        // The stake is taken at once, before any draw: a bet of 100, for example, leaves 900.
        assertEquals(1000 - bet, balance())
        assertTrue(allTexts(wk.requireView()).contains("${1000 - bet}"))
        // the round closes and the server draws a mine (the next in turn, 金块 x2 unless the round
        // before was drawn while the game opened): a bet on it pays the bet x its multiple
        val round = synchronized(world) { world.rows("miningBets").single()["gameId"].asLong }
        // Null until the server has written this round's draw, so it serves as the wait condition
        // below.
        fun result() = synchronized(world) { world.rows("miningResults").firstOrNull { it["id"].asLong == round } }
        assertTrue(waitUntil(15000) { result() != null })
        val drawn = result()!!
        // The bet pays only when awardId is 1. For example, a multiple of 2 on a 100 bet gives won
        // = 200 and an expected balance of 1000 - 100 + 200 = 1100; any other award gives 0.
        val won = if (drawn["awardId"].asInt == 1) bet * drawn["multiple"].asInt else 0
        assertTrue(waitUntil { balance() == 1000 - bet + won })
        // The toast names the winnings when something was won, otherwise the drawn award's name.
        val message = if (won > 0) "恭喜获得${won}金币" else "本轮开出${drawn["awardName"].asString}"
        // the wheel spins to the drawn mine, then says what came
        assertTrue(waitUntil(20000) { ShadowToast.getLatestToast()?.view?.let { allTexts(it, shownOnly = false) }?.contains(message) == true })
    }

    /** Taps the hub's game whose name shows. */
    private fun tapGame(hub: GameMainDialog, name: String) {
        // Finds the TextView reading exactly name, then climbs to the view directly under the
        // RecyclerView, so the tap goes to the row and not to the text. The climb throws on the
        // cast if no RecyclerView encloses the text.
        var v: View = findText(hub.window!!.decorView, name)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        settle()
    }

    /**
     * Depth first; returns the first view whose whole text equals text, or null when none does.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * G5 and G9: the game hub that GameEnterView's banner opens (GameMainDialog with the banner's
     * source and target; no layout of the app holds that banner), guess fist from it, and the
     * cooling check that the reported round starts.
     */
    @Test fun g5g9_gameHub_guessFistThenCooling() {
        val index = mainScreen()
        // Built directly with 0 and 0 for the source and target the banner would pass; showing it
        // requests the games list.
        val hub = GameMainDialog(index, 0, 0).apply { show() }
        settle()
        assertTrue(paths().contains("game/luckLottery/gamesList"))
        appVisible(hub.window!!.decorView)
        assertTrue(allTexts(hub.window!!.decorView).containsAll(listOf("幸运夺宝", "砸金蛋", "猜拳", "猜数字")))
        tapGame(hub, "猜拳")
        // Choosing a game closes the hub before the fist dialog opens.
        assertTrue(!hub.isShowing)
        val fist = ShadowDialog.getLatestDialog()
        assertTrue(fist is GuessFistDialog && fist.isShowing)
        // the fist comes out, the round is reported and the dialog closes
        assertTrue(waitUntil(10000) { !fist.isShowing && paths().contains("game/littleGames/reportGameResult") })
        settle()
        // single() also proves exactly one result was stored; guess fist stores gameType 3.
        assertEquals(3, synchronized(world) { world.rows("littleGameResults").single()["gameType"].asInt })
        // at once again: the cooling check stops it
        val again = GameMainDialog(index, 0, 0).apply { show() }
        settle()
        tapGame(again, "猜拳")
        // Two cooling checks are counted, one per tap. After the second check, no new fist dialog
        // may be showing.
        assertEquals(2, paths().count { it == "game/littleGames/getGameIsCooling" })
        assertTrue(ShadowDialog.getLatestDialog().let { it !is GuessFistDialog || !it.isShowing })
    }
}
