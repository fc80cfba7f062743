package com.rendalia.tianmi.t1v1

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.T1v1VideoPriceConfigActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyListActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs of the 1v1 part from the app's start on the stand-in server: the launcher, the main screen,
 * then the way a user goes. The call itself (H1 match, H2 invite and billing, H3 an incoming
 * invite, H4 the call's panel) goes through ZegoLiveManager's engine, whose app id stays encrypted:
 * those jobs stop there (T1v1Activity.onCreate's startPreview, T1v1ViewModel's joinChannel) and
 * have no test here.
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

    /** The shown TextView whose text is [text], or null. */
    private fun findText(v: View, text: String): TextView? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The main screen's make-friends list, scrolled as a user does to the card of user [uid]: it opens her page. */
    private fun openProfileFromList(index: Activity, uid: Int): Activity {
        val name = synchronized(server.world) { server.world.user(uid)!!["nickName"].asString }
        val list = index.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil(3000) { (list.adapter?.itemCount ?: 0) > 1 })
        assertTrue(waitUntil(3000) { findText(list, name) != null || false.also { list.scrollBy(0, list.height / 2) } })
        (findText(list, name)!!.parent as View).findViewById<View>(R.id.item).performClick()
        return followNext()!!
    }

    @Test fun h2_tooLowABalanceGetsCode4005AndNoCall() {
        synchronized(server.world) { server.world.balance(10001).addProperty("balance", 10) }
        val page = openProfileFromList(home(10001), 10002)
        assertEquals(UserInfoNewActivity::class.java, page.javaClass)
        page.findViewById<View>(R.id.conUserVideo).performClick()
        settle()
        // the server refuses the invite (4005): no call screen, no call state, nothing charged
        assertTrue("call/invite" in paths())
        assertEquals("余额不足，请先充值", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(T1v1ViewModel.get().t1v1Status.value)
        assertEquals(10, balance(10001))
    }

    @Test fun h5_girlRaisesHerPriceOneStep() {
        val index = home(10002)
        index.findViewById<View>(R.id.vTabFive).performClick()
        settle()
        index.findViewById<View>(R.id.conMineGirlVideoPrice).performClick()
        val price = followNext()!!
        assertEquals(T1v1VideoPriceConfigActivity::class.java, price.javaClass)
        val (now, next) = synchronized(server.world) {
            val steps = server.world.list("videoPriceSteps").map { it.asInt }
            val now = server.world.user(10002)!!["videoPrice"].asInt
            now to steps[steps.indexOf(now) + 1]
        }
        assertEquals("$now", price.findViewById<TextView>(R.id.price).text.toString())
        price.findViewById<View>(R.id.inc).performClick()
        settle()
        assertEquals(next, synchronized(server.world) { server.world.user(10002)!!["videoPrice"].asInt })
        assertEquals("$next", price.findViewById<TextView>(R.id.price).text.toString())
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
        // the button's inner view takes the tap (the view passes its listener there)
        val button = index.findViewById<View>(R.id.groupInvite).findViewById<View>(R.id.itemView)
        button.performClick()
        settle()
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast())
        waitUntil(1200) { false } // past the button's one-second tap guard
        button.performClick()
        settle()
        assertEquals("邀请太频繁，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(1, paths().count { it == "call/quickInvite" })
    }
}
