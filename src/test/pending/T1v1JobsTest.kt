package com.rendalia.tianmi.t1v1

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.T1v1VideoPriceConfigActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.main.t1v1.panel.T1v1ReceiverPanelFragment
import com.rendalia.tianmi.main.t1v1.panel.T1v1SenderPanelFragment
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyListActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.server.RoutesT1v1

/**
 * Jobs H1..H7 (1v1 calls) from the app's start on the stand-in server: the launcher, the main
 * screen, then the way a user goes; the other side of each call is a user of the server's world.
 */
class T1v1JobsTest : AppTest() {

    private fun paths() = server.calls.map { it.path }
    private fun balance(uid: Int) = synchronized(server.world) { server.world.balance(uid)["balance"].asInt }

    /** Logged in as [uid]: the launcher, then the main screen. */
    private fun home(uid: Int): IndexActivity {
        loginAs(uid)
        launch()
        return followNext() as IndexActivity
    }

    /** The make-friends tab's top card (the quick-match entry). */
    private fun clickTopCard(index: Activity) {
        var v: View = index.findViewById(R.id.fateMatchView)
        while ((v.parent as? View)?.id != R.id.recyclerView) v = v.parent as View
        v.performClick()
    }

    private fun connected(a: Activity) = waitUntil(8000) {
        (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.t1v1PanelContainer) != null
    }

    @Test fun h1_boyQuickMatchPairsHimWithAnOnlineGirlAndTheCallOpens() {
        clickTopCard(home(10001))
        val call = followNext()!!
        assertEquals(T1v1Activity::class.java, call.javaClass)
        call.findViewById<View>(R.id.start).performClick()
        assertTrue(connected(call))
        assertTrue(paths().containsAll(listOf("call/match", "call/invite", "call/start")))
        assertEquals(10002, T1v1ViewModel.get().t1v1Status.value?.memberId)
        // the first minute of her price (60) is charged when the call starts
        assertEquals(1000 - 60, balance(10001))
    }

    @Test fun h1_girlMatchingIsPairedWithAnOnlineBoyWhoPays() {
        clickTopCard(home(10002))
        val call = followNext()!!
        call.findViewById<View>(R.id.match).performClick()
        assertTrue(connected(call))
        assertTrue((call as FragmentActivity).supportFragmentManager.findFragmentById(R.id.t1v1PanelContainer) is T1v1ReceiverPanelFragment)
        assertEquals(1000 - 60, balance(10001))
    }

    @Test fun h2_inviteAnsweredThenBilledAndClosed() {
        val index = home(10001)
        T1v1Activity.startToInvite(index, 10002, 2)
        val call = followNext()!!
        assertTrue(connected(call))
        assertTrue((call as FragmentActivity).supportFragmentManager.findFragmentById(R.id.t1v1PanelContainer) is T1v1SenderPanelFragment)
        call.findViewById<View>(R.id.close).performClick()
        settle()
        assertTrue(call.isFinishing)
        assertTrue("call/close" in paths())
        assertEquals(940, balance(10001))
    }

    @Test fun h2_aGirlWhoIsOfflineRefusesAndTheScreenCloses() {
        val index = home(10001)
        T1v1Activity.startToInvite(index, 10003, 2)
        val call = followNext()!!
        assertTrue(waitUntil(5000) { call.isFinishing })
        assertEquals(1000, balance(10001))
    }

    @Test fun h2_tooLowABalanceGetsCode4005AndNoCall() {
        synchronized(server.world) { server.world.balance(10001).addProperty("balance", 10) }
        val index = home(10001)
        var code = 0
        T1v1Activity.startToInvite(index, 10002, 2) { code = it }
        settle()
        assertEquals(4005, code)
        assertEquals(null, T1v1ViewModel.get().t1v1Status.value)
    }

    @Test fun h3_anInviteArrivesOverImAndIsAccepted() {
        home(10001)
        RoutesT1v1.inviteFrom(server, 10002)
        val call = followNext()!!
        assertEquals(T1v1Activity::class.java, call.javaClass)
        call.findViewById<View>(R.id.t1v1InviteAccept).performClick()
        assertTrue(connected(call))
        assertTrue((call as FragmentActivity).supportFragmentManager.findFragmentById(R.id.t1v1PanelContainer) is T1v1ReceiverPanelFragment)
        assertTrue("call/acceptInvite" in paths())
    }

    @Test fun h3_aRefusedInviteEndsTheCall() {
        home(10001)
        RoutesT1v1.inviteFrom(server, 10002)
        val call = followNext()!!
        call.findViewById<View>(R.id.t1v1InviteRefuse).performClick()
        settle()
        assertTrue(call.isFinishing)
        assertTrue("call/refuseInvite" in paths())
    }

    @Test fun h5_girlRaisesHerPriceOneStep() {
        val index = home(10002)
        index.selectTab(IndexActivity.TAB_PROFILE)
        settle()
        index.findViewById<View>(R.id.conMineGirlVideoPrice).performClick()
        val price = followNext()!!
        assertEquals(T1v1VideoPriceConfigActivity::class.java, price.javaClass)
        price.findViewById<View>(R.id.inc).performClick()
        settle()
        assertEquals(100, synchronized(server.world) { server.world.user(10002)!!["videoPrice"].asInt })
    }

    @Test fun h6_unverifiedGirlOpensTheVerifyChecklist() {
        val index = home(10002)
        index.findViewById<View>(R.id.layVerify).performClick()
        val list = followNext()!!
        assertEquals(UserVerifyListActivity::class.java, list.javaClass)
        assertTrue("去上传" in texts(list))
    }

    @Test fun h7_groupInviteGoesOutOnceAMinute() {
        val index = home(10002)
        index.findViewById<View>(R.id.groupInvite).performClick()
        settle()
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast())
        index.findViewById<View>(R.id.groupInvite).performClick()
        settle()
        assertEquals("邀请太频繁，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(1, paths().count { it == "call/quickInvite" })
    }
}
