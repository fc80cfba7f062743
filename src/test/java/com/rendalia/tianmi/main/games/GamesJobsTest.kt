package com.rendalia.tianmi.main.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.main.game.egg.EggActivity
import com.rendalia.tianmi.main.game.mining.GameMiningDialogFragment
import com.rendalia.tianmi.main.game.mining.GameMiningManager
import com.rendalia.tianmi.main.game.zp.GameZPDialogFragment
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The games opened outside rooms (G6, G7, G8) from the app's start: a seeded user, the launcher, the
 * main screen, then the games' dispatcher as a banner's tap calls it (BannerBean.handle with the
 * game's banner name). No banner on the app's screens reaches that dispatcher (the Me tab's pager
 * opens its web page itself, and nothing stores the banner lists it reads), so the step from the
 * main screen is the dispatcher's own call. G1-G4 are played inside live rooms, G5 and G9 from the
 * hub's banner (GameEnterView), which no layout holds: see the part's report.
 */
class GamesJobsTest : AppTest() {
    private val world get() = server.world
    private fun balance() = synchronized(world) { world.balance(world.loginUserId)["balance"].asInt }
    private fun paths() = server.calls.map { it.path }

    private fun mainScreen(): FragmentActivity {
        loginAs()
        launch()
        return (followNext() as FragmentActivity).also { assertEquals(IndexActivity::class.java.name, it.javaClass.name) }
    }

    /** Taps the game's banner: the dispatcher opens the game on the top activity. */
    private fun tapBanner(from: Activity, name: String) {
        BannerBean.handle(from, BannerBean(name))
        settle()
    }

    private fun <T : DialogFragment> shown(a: FragmentActivity, cls: Class<T>): T =
        a.supportFragmentManager.fragments.filterIsInstance(cls).single().also { assertTrue(it.dialog!!.isShowing) }

    /** The system shows a dialog's window as visible; Robolectric leaves windows' visibility GONE. */
    private fun appVisible(decor: View) {
        val root = decor.parent
        root.javaClass.getDeclaredMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
        settle()
    }

    private fun allTexts(v: View, out: MutableList<String> = ArrayList(), shownOnly: Boolean = true): List<String> {
        if (shownOnly && !v.isShown) return out
        if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) allTexts(v.getChildAt(i), out, shownOnly)
        return out
    }

    @Test fun g8_smashEggs_drawPaysAndShowsThePrize() {
        val index = mainScreen()
        tapBanner(index, BannerBean.ZADAN)
        val egg = followNext()!!
        assertEquals(EggActivity::class.java.name, egg.javaClass.name)
        assertTrue(paths().contains("game/smashGoldenEggs/info"))
        println("EGG " + texts(egg))
        egg.findViewById<View>(R.id.button1).performClick()
        settle()
        assertTrue(paths().contains("game/smashGoldenEggs/draw"))
        // one smash costs 20; the seed's first prize (玫瑰, 10) comes back
        assertEquals(1000 - 20 + 10, balance())
        waitUntil(3000) { allTexts(egg.findViewById(R.id.layRewardResult)).isNotEmpty() }
        println("EGG after " + texts(egg) + allTexts(egg.findViewById(R.id.layRewardResult)))
        assertEquals(1, synchronized(world) { world.rows("eggRecords").size })
    }

    @Test fun g6_luckyDraw_drawPaysAndShowsThePrize() {
        val index = mainScreen()
        tapBanner(index, BannerBean.DUOBAO)
        val zp = shown(index, GameZPDialogFragment::class.java)
        appVisible(zp.dialog!!.window!!.decorView)
        assertTrue(paths().contains("game/luckLottery/zpInfo"))
        println("ZP " + allTexts(zp.requireView()))
        zp.requireView().findViewById<View>(R.id.button1).performClick()
        settle()
        assertTrue(paths().contains("game/luckLottery/zpLuckyDraw"))
        assertEquals(1000 - 20 + 10, balance())
        val shownResult = waitUntil(10000) { allTexts(zp.requireView().findViewById(R.id.layRewardResult)).isNotEmpty() }
        println("ZP after $shownResult " + allTexts(zp.requireView().findViewById(R.id.layRewardResult)))
    }

    @Test fun g7_goldMiner_betThenTheRoundsResult() {
        // short rounds: bets for 6 s, the draw 3 s after
        synchronized(world) { world.data.addProperty("miningBetMs", 6000); world.data.addProperty("miningRoundMs", 9000) }
        val index = mainScreen()
        tapBanner(index, BannerBean.WK)
        val wk = shown(index, GameMiningDialogFragment::class.java)
        appVisible(wk.dialog!!.window!!.decorView)
        assertTrue(paths().containsAll(listOf("game/goldenMiner/baseInfo", "game/goldenMiner/betInfo")))
        // a bet early in a round: 10 on the first mine (金块 x2)
        val manager = GameMiningManager.get()
        assertTrue(waitUntil(12000) { (manager.countdownNum.value ?: 0) >= 3 })
        assertTrue(allTexts(wk.requireView()).containsAll(listOf("1000", "金块", "x2", "炸弹", "倒计时：")))
        wk.requireView().findViewById<View>(R.id.buyMode1).performClick()
        wk.requireView().findViewById<ViewGroup>(R.id.view1).findViewById<View>(R.id.submit).performClick()
        settle()
        assertEquals(1000 - 10, balance())
        assertTrue(allTexts(wk.requireView()).contains("990"))
        // the round closes; the server draws the first mine in turn, on which the bet lies: 10 x2 won
        assertTrue(waitUntil(15000) { paths().contains("game/goldenMiner/lotteryResult") && balance() == 1000 - 10 + 20 })
        assertTrue(waitUntil(5000) { ShadowToast.getLatestToast()?.view?.let { allTexts(it, shownOnly = false) }?.contains("恭喜获得20金币") == true })
    }
}
