package com.rendalia.tianmi.t1v1

import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.T1v1VideoPriceConfigActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.google.gson.JsonObject
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyListActivity
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.testing.AppTest
import com.rendalia.tianmi.tools.others.md5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import standin.server.RoutesT1v1
import java.io.File
import java.time.Duration

/**
 * Jobs of the 1v1 part from the app's start on the stand-in server: the launcher, the main screen,
 * then the way a user goes. The other side of a call is a user of the stand-in's world, and the
 * engine stand-in reports the room and the streams.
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
        // the card's tap area (R.id.item) lies over the card that shows her name
        var card = findText(list, name)!! as View
        while (card.findViewById<View>(R.id.item) == null) card = card.parent as View
        card.findViewById<View>(R.id.item).performClick()
        return followNext()!!
    }

    /** The other side answers (within a second); the app's heartbeat (every 10 s) brings the news. */
    private fun heartbeat() {
        waitUntil(1000) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        settle()
    }

    /** The call screen once the call runs: its panel shows the other side's name. */
    private fun connected(call: T1v1Activity, name: String) {
        heartbeat()
        assertTrue(texts(call).toString() + paths(), waitUntil(3000) { T1v1ViewModel.get().t1v1Status.value?.callStatus == 3 && name in texts(call) })
    }

    /** [uid]'s main screen, its top card (quick match) tapped: the match screen. */
    private fun quickMatch(uid: Int): T1v1Activity {
        val list = home(uid).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil(3000) { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return followNext() as T1v1Activity
    }

    @Test fun h1_boyQuickMatchesAnOnlineGirl() {
        val call = quickMatch(10001)
        call.findViewById<View>(R.id.start).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // the match picks 小雨, the invite goes out, she takes it: the first minute is charged
        connected(call, "小雨")
        assertTrue(paths().containsAll(listOf("call/match", "call/invite", "call/start")))
        assertEquals(940, balance(10001))
    }

    @Test fun h1_girlInTheMatchPoolIsMatchedWithABoy() {
        val call = quickMatch(10002)
        call.findViewById<View>(R.id.match).performClick()
        // 小明 is matched with her and the call is taken by itself
        connected(call, "小明")
        assertTrue("call/acceptInvite" in paths())
    }

    /** Boy 10001 calls girl 10002 from her page: the call screen waits for her answer. */
    private fun callHer(): T1v1Activity {
        openProfileFromList(home(10001), 10002).findViewById<View>(R.id.conUserVideo).performClick()
        // her answer may come by IM before the screen settles: the waiting line it showed stays set
        return (followNext() as T1v1Activity).also { assertEquals("正在等待对方接听…", it.findViewById<TextView>(R.id.t1v1InviteStatus).text.toString()) }
    }

    @Test fun h2_boyCallsAGirlFromHerPage() {
        connected(callHer(), "小雨")
        assertEquals(940, balance(10001))
    }

    @Test fun h4_inACallAGiftGoesToHerAndHangingUpEndsTheCall() {
        val call = callHer()
        connected(call, "小雨")
        call.findViewById<View>(R.id.gift).performClick()
        settle()
        val gifts = ShadowDialog.getLatestDialog().window!!.decorView
        findText(gifts, "玫瑰")!!.performClick()
        gifts.findViewById<View>(R.id.sendBorderRight).performClick()
        settle()
        assertEquals(930, balance(10001))
        assertTrue(texts(call).toString(), waitUntil(2000) { texts(call).any { it.contains("送出 玫瑰") } })
        call.findViewById<View>(R.id.close).performClick()
        settle()
        assertTrue(call.isFinishing)
        assertTrue(synchronized(server.world) { server.world.rows("t1v1Calls").isEmpty() && server.world.rows("t1v1MatchLog").single()["memberId"].asInt == 10002 })
    }

    /** Girl 10002 at her main screen as boy 10001 of the world calls her; the heartbeat brings the invite. */
    private fun beCalled(): T1v1Activity {
        home(10002)
        synchronized(server.world) { RoutesT1v1.newCallIn(server.world, JsonObject(), 10001, 10002, 2, 0) }
        heartbeat()
        val call = followNext() as T1v1Activity
        assertTrue(texts(call).toString(), texts(call).containsAll(listOf("小明", "邀请你视频通话")))
        return call
    }

    @Test fun h3_girlAnswersACall() {
        val call = beCalled()
        call.findViewById<View>(R.id.t1v1InviteAccept).performClick()
        connected(call, "小明")
        assertEquals(940, balance(10001))
    }

    @Test fun h3_girlRefusesACall() {
        val call = beCalled()
        call.findViewById<View>(R.id.t1v1InviteRefuse).performClick()
        settle()
        assertTrue(call.isFinishing)
        assertTrue(synchronized(server.world) { server.world.rows("t1v1Calls").isEmpty() })
        assertEquals(1000, balance(10001))
    }

    @Test fun h3_aFakeInvitesVideoPlaysOnceItsViewHasASurface() {
        val played = ArrayList<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(5000, 0) }
        home(10001)
        val url = "${server.baseUrl}img/v10002.mp4"
        fromPeer(10002, "inviteRemind", JsonObject().apply { addProperty("memberId", 10002); addProperty("fakeId", 1); addProperty("videoUrl", url) })
        val call = followNext() as T1v1Activity
        val file = File(File(app.cacheDir, "video"), url.md5() + ".mp4")
        assertTrue(waitUntil { file.exists() })
        settle()
        // the video is fetched before the system gives the view its surface
        call.findViewById<TextureView>(R.id.t1v1FakeVideo).surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        assertTrue(DataSource.toDataSource(file.absolutePath) in played)
    }

    @Test fun h2_tooLowABalanceGetsCode4005AndNoCall() {
        synchronized(server.world) { server.world.balance(10001).addProperty("balance", 10) }
        val page = openProfileFromList(home(10001), 10002)
        assertEquals(UserInfoNewActivity::class.java, page.javaClass)
        page.findViewById<View>(R.id.conUserVideo).performClick()
        settle()
        // the server refuses the invite (4005): the recharge screen opens 300 ms later, no call screen, no call state, nothing charged
        assertTrue("call/invite" in paths())
        assertEquals("余额不足，请先充值", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(QuickRechargeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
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

    /** What user [from] sends the app by IM: the private command whose data the app's parser reads. */
    private fun fromPeer(from: Int, method: String, data: JsonObject) {
        val text = JsonObject().apply { addProperty("method", method); add("data", data) }.toString()
        val cmd = JsonObject().apply { addProperty("name", method); addProperty("data", text) }.toString()
        RongIMClient.receive(Message.obtain("$from", Conversation.ConversationType.PRIVATE, CommandMessage(cmd.toByteArray())))
        settle()
    }

    @Test fun h4_herTextInACallShowsInTheCallsChat() {
        val call = callHer()
        connected(call, "小雨")
        fromPeer(10002, "app:text", JsonObject().apply {
            addProperty("text", "你好呀"); add("user", JsonObject().apply { addProperty("memberId", 10002); addProperty("nickName", "小雨") })
        })
        assertTrue(texts(call).toString(), waitUntil(2000) { texts(call).any { it.contains("你好呀") } })
    }

    @Test fun d10_inACallTheBoyAsksForHerWechat() {
        val call = callHer()
        connected(call, "小雨")
        assertTrue(texts(call).toString(), waitUntil(2000) { "加微信" in texts(call) })
        call.findViewById<View>(R.id.layWechat).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        settle()
        assertEquals("已发送申请", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(call).toString(), "等待中" in texts(call))
        val applyId = synchronized(server.world) { server.world.rows("wechatApplies").single { it["memberId"].asInt == 10001 }.also { assertEquals(0, it["applyStatus"].asInt) }["applyId"].asInt }
        // her answer comes by IM
        fromPeer(10002, "app:refreshWechat", JsonObject().apply { addProperty("type", "girlAccept"); addProperty("boyWechatInviteId", applyId) })
        assertEquals("对方已接受添加微信", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(call).toString(), "已添加" in texts(call))
    }

    @Test fun d10_sheAcceptsHisWechatRequest() {
        val request = synchronized(server.world) { server.world.add("wechatApplies", JsonObject().apply {
            addProperty("applyId", server.world.nextId("wechatApplies", "applyId")); addProperty("memberId", 10001); addProperty("targetId", 10002); addProperty("applyStatus", 0); addProperty("applyTime", System.currentTimeMillis())
        }) }
        home(10002)
        fromPeer(10001, "app:refreshWechat", JsonObject().apply {
            addProperty("type", "boyInvite"); add("boyWechatInviteId", request["applyId"]); addProperty("reword", 20)
            add("user", JsonObject().apply { addProperty("memberId", 10001); addProperty("nickName", "小明") })
        })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.info).text.contains("小明"))
        dialog.findViewById<View>(R.id.accept).performClick()
        settle()
        assertEquals("已同意", ShadowToast.getTextOfLatestToast())
        assertEquals(1, synchronized(server.world) { request["applyStatus"].asInt })
    }
}
