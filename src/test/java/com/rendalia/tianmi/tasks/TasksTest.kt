/*
 * Runs the app's sign-in, task centre, VIP, web-bridge, feed, report, share, update and push flows
 * from a cold start against the local server. Each test asserts on toasts, started intents and the
 * world's rows. index walks the start screens to IndexActivity, click pairs every tap with a wait
 * for the requests it causes, and viewWithText finds a label anywhere in a window. Several tests
 * lay RecyclerViews out by hand at a fixed size so that rows get view holders. They also call a
 * WebView's registered JavaScript interface by reflection, as a page script would.
 */
package com.rendalia.tianmi.tasks

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.updateversion.UpdateAppVersionDialogFragment
import com.rendalia.tianmi.main.personal.edit.UserEditActivity
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.signreward.SignRewardController
import com.rendalia.tianmi.main.signreward.SignRewardDialogFragment
import com.rendalia.tianmi.main.signreward.SignSuccessDialog
import com.rendalia.tianmi.main.task.TaskActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs T1 (daily sign-in), T2 (the task centre), N1 (buying VIP), M1 (the web page's bridge), M2 (a feed picture in the photo viewer), M4 (a page's share), M5 (an update) and M6 (a tapped push) from the app's start on the
 * stand-in server, and the rules they rest on: one sign-in a day, a too low balance opens the wallet.
 */
class TasksTest : AppTest() {
    /**
     * Every tap is followed by settle, so the next assertion already sees the server's reply
     * applied on the main thread.
     */
    private fun click(v: View) { v.performClick(); settle() }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    /**
     * Reads under the world's lock, because the server's threads write balances. Seeded user 10001
     * starts at 1000.
     */
    private fun balance(uid: Int) = synchronized(server.world) { server.world.balance(uid)["balance"].asInt }

    /** From the start to the main screen, as uid. */
    private fun index(uid: Int): IndexActivity {
        loginAs(uid)
        // Checks the activity before each follow, so any start that reaches the main screen within
        // five hops passes. A longer start throws the assertion below. followNext()!! fails sooner
        // if a screen starts nothing.
        var a: Activity = launch()
        repeat(5) { if (a is IndexActivity) return a as IndexActivity; a = followNext()!! }
        throw AssertionError("no main screen")
    }

    /** The first shown view under root whose text is text. */
    private fun viewWithText(root: View, text: String): View? = when {
        // Only a shown TextView matches. isShown also accounts for hidden ancestors, so a hidden
        // group's children never match even though they are searched.
        root is TextView && root.isShown && root.text.toString() == text -> root
        // asSequence keeps the search lazy, so it stops at the first match in depth-first child
        // order.
        root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test fun t1_mainScreenOffersTheDailySignIn_onceADay() {
        val main = index(10001)
        // Expects the sign-in dialog to be open on arrival at the main screen, looked up by its
        // fragment tag. The cast fails if it is missing.
        val dialog = main.supportFragmentManager.findFragmentByTag("SignRewardDialogFragment") as SignRewardDialogFragment
        click(dialog.requireView().findViewById(R.id.confirm))
        assertEquals(1, server.world.rows("signs").size)
        // 1000 plus the sign-in reward gives 1010, so one day's sign-in is worth 10 here.
        assertEquals(1010, balance(10001))
        // Takes the newest SignSuccessDialog among all shown dialogs. Its message must carry both
        // the one-day streak and the gift line.
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<SignSuccessDialog>().last().findViewById<TextView>(R.id.message).text.toString()
        assertTrue(shown, shown.contains("已连续签到1天") && shown.contains("玫瑰x1"))
        // A second sign-in the same day is refused by the server and changes nothing.
        SignRewardController.requestSubmit(); settle()
        // The second submit goes through the controller directly rather than through the dialog.
        // The server's refusal shows as a toast, and the "signs" table still has one row.
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.world.rows("signs").size)
    }

    @Test fun t2_taskCentreClaimsAFinishedTaskAndJumpsToAnOpenOne() {
        val main = index(10002)
        click(main, R.id.vTabFive)
        click(main, R.id.conMineGirlTask)
        val tasks = followNext() as TaskActivity
        // Forces the list to 4000 px tall, with width 1080 if it has none, so every task row gets
        // a view holder and both buttons can be found by their labels.
        tasks.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(left, top, if (width > 0) right else 1080, top + 4000) }
        val before = balance(10002)
        // Taps the first visible claim label, so the claim hits whichever finished task comes
        // first in the list. The asserts below expect that to be record 102.
        click(viewWithText(tasks.window.decorView, "领取")!!)
        assertEquals("领取成功，获得30钻石", ShadowToast.getTextOfLatestToast())
        // Record 102's missionFlag must now be 3, and the balance must rise by exactly the 30 that
        // the toast names.
        assertEquals(3, server.world.find("missions", "missionRecordId", 102)!!["missionFlag"].asInt)
        assertEquals(before + 30, balance(10002))
        // An unfinished task jumps to the screen it names (editInformation: the profile editor).
        click(viewWithText(tasks.window.decorView, "做任务")!!)
        // nextStartedActivity removes the entry it returns. The unfinished task's jump must have
        // started the profile editor.
        assertEquals(UserEditActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun n1_vipBoughtFromTheBalance_tooLowOpensTheWallet() {
        val main = index(10001)
        click(main, R.id.vTabFive)
        click(main, R.id.vipLayout)
        val vip = followNext() as NobleActivity
        // NobleFragment hosts a ViewPager of NobleItemFragments. buy selects a page first, so that
        // page's item fragment exists, then taps its buy button.
        val noble = vip.supportFragmentManager.fragments.first { it is com.rendalia.tianmi.main.personal.noble.NobleFragment }
        fun buy(page: Int) {
            noble.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = page
            settle()
            // Picks the item fragment by the same index as the page. This relies on the child
            // fragments being listed in page order.
            val item = noble.childFragmentManager.fragments.filterIsInstance<com.rendalia.tianmi.main.personal.noble.NobleItemFragment>()[page]
            click(item.requireView().findViewById(R.id.tv_buy))
        }
        // The gold rank costs 3000 of the 1000 diamonds: the server answers 4005 and the wallet opens.
        buy(1)
        // The refused purchase leaves the balance at its seed of 1000.
        assertEquals(1000, balance(10001))
        assertEquals(WalletFunctionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The silver rank (300) is bought: the balance goes down and the rank is the user's.
        buy(0)
        // 1000 − 300 = 700, and vipLevel becomes 1 in the world.
        assertEquals(700, balance(10001))
        assertEquals(1, server.world.user(10001)!!["vipLevel"].asInt)
    }

    @Test fun m1_webPageBridgeOpensNativeScreens_badIdOpensNothing() {
        val main = index(10001)
        click(main, R.id.vTabFive)
        click(main, R.id.conMineBoyLevel)
        val web = followNext() as com.rendalia.tianmi.main.WebJSActivity
        // Fetches the object registered as "android" on the WebView, the one the page's script
        // would call. call finds a public method by name and argument count, invokes it, then
        // settles.
        val bridge = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).getJavascriptInterface("android")
        fun call(name: String, vararg args: Any) {
            // first{} throws NoSuchElementException when the bridge has no method of that name and
            // arity, which fails the test.
            bridge.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(bridge, *args); settle()
        }
        // A page's link to the profile editor opens the native screen.
        call("toPage", "editProfile")
        assertEquals(UserEditActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A member id that is no number opens no homepage.
        call("toUserHomepage", "abc")
        // Null means the bad id started no activity at all, not merely no homepage.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test fun m2_feedPictureOpensThePhotoViewer() {
        val main = index(10001)
        click(main, R.id.vTabSecond)
        // The feed is a child fragment of the tab fragment tagged "tab1", which exists once the
        // second tab is tapped.
        val feed = main.supportFragmentManager.findFragmentByTag("tab1")!!.childFragmentManager.fragments
            .first { it is com.rendalia.tianmi.main.home.feeds.dyall.DynaAllFunctionFrag }
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun rowAt(pos: Int): View {
            list.scrollToPosition(pos)
            // rowAt scrolls, then lays the list out at the list's width (1080 if it has none) and
            // 1920 px tall, so the row at pos gets a view holder. The !! fails if it still has
            // none.
            val w = if (list.width > 0) list.width else 1080
            list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.left + w, list.top + 1920)
            return list.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        // Post 14 carries one picture; a tap on it opens the viewer on that picture.
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).asSequence().map { rowAt(it) }.firstOrNull { viewWithText(it, "我的第一条动态") != null }
        // row() scans every adapter position, laying each out in turn, and returns null until one
        // shows the post's text. waitUntil keeps polling while the feed loads.
        assertTrue(waitUntil { row() != null })
        val row = row()!!
        // getImageView(0) is the post's first and only picture. The !! fails if the content view
        // has none.
        click(row.findViewById<com.rendalia.tianmi.main.dynamic.widgets.PhotosContentView>(R.id.photos_content_view).getImageView(0)!!)
        val viewer = followNext() as com.rendalia.tianmi.pub.PhotoViewerActivity
        @Suppress("UNCHECKED_CAST")
        val photos = viewer.intent.getSerializableExtra("photos") as ArrayList<com.rendalia.tianmi.pub.PhotoViewerActivity.Photo>
        // The viewer gets its photos through the intent's serializable "photos" extra. The one URL
        // must point at the server, built from baseUrl.
        assertEquals(server.baseUrl + "img/p1.png", photos.single().url)
        assertEquals(1, viewer.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter!!.count)
        // The resumed page fragment is the one on screen; single fails if none or more than one is
        // resumed.
        val page = viewer.supportFragmentManager.fragments.single { it is com.rendalia.tianmi.pub.PhotoViewerPagerItemFragment && it.isResumed }
        // The picture, loaded from the server, is drawn on the page.
        assertTrue(waitUntil { (page.requireView() as android.widget.ImageView).drawable != null })
    }

    @Test fun m6_tappedPushStartsTheAppOnItsTarget() {
        // A tapped notification of the push channel starts the launcher with the push's appData.
        loginAs(10001)
        // appData is a JSON string carried through unchanged. The test compares it byte for byte,
        // not field by field.
        val appData = "{\"type\":\"sysMsg\",\"id\":7}"
        var a: Activity = launch(launcherIntent().putExtra("appData", appData))
        // Keeps following until the main screen appears, at most five hops. followNext()!! fails
        // if the chain stops earlier.
        repeat(5) { if (a !is IndexActivity) a = followNext()!! }
        assertEquals(IndexActivity::class.java.name, a.javaClass.name)
        // The main screen's own intent must carry the same appData extra that the launcher
        // received.
        assertEquals(appData, a.intent.getStringExtra("appData"))
    }

    /** The launcher as far as its version check, with the server naming version 2 (minVersion the lowest that still runs). */
    private fun launcherWithUpdate(minVersion: String): Pair<Activity, UpdateAppVersionDialogFragment> {
        synchronized(server.world) {
            // Adds an "appVersion" record naming version "2" to the world's data under its lock.
            // The linkUrl points at the server, so any download stays local.
            server.world.data.add("appVersion", com.google.gson.JsonObject().apply {
                addProperty("versionNo", "2"); addProperty("minVersion", minVersion); addProperty("title", "发现新版本")
                addProperty("remark", "修复了一些问题"); addProperty("linkUrl", server.baseUrl + "app/tianmi-2.apk")
            })
        }
        loginAs(10001)
        val launcher = launch()
        // The update dialog must be the only one of its type on the launcher, and the launcher's
        // visible texts must include its remark.
        val update = (launcher as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UpdateAppVersionDialogFragment>().single()
        assertTrue(texts(launcher).contains("修复了一些问题"))
        return launcher to update
    }

    @Test fun m5_newerVersionOffersTheUpdate_laterGoesOn() {
        // With minVersion "0", the running app is above the minimum, so "later" is offered.
        val (launcher, update) = launcherWithUpdate("0")
        // Nothing goes on behind the dialog; "later" closes it and the start goes on to the main screen.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // Taps "later" and lets the start continue.
        click(update.requireView().findViewById(R.id.txtVersionUpdateCancel))
        // Starts from the launcher and follows at most five screens to the main one.
        var a: Activity = launcher
        repeat(5) { if (a !is IndexActivity) a = followNext()!! }
        assertEquals(IndexActivity::class.java.name, a.javaClass.name)
    }

    @Test fun m5_minVersionAboveTheAppsForcesTheUpdate() {
        // minVersion "2" equals the offered version, so the update is forced.
        val (_, update) = launcherWithUpdate("2")
        // No "later", and back doesn't close it.
        assertEquals(View.GONE, update.requireView().findViewById<View>(R.id.txtVersionUpdateCancel).visibility)
        // Sends back as a full down and up pair, so the dialog sees a complete key press.
        update.requireDialog().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        update.requireDialog().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        settle()
        // The dialog still shows, and peek finds nothing started, so the start stays held.
        assertTrue(update.requireDialog().isShowing)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test fun m3_reportAnotherUsersPost() {
        val main = index(10001)
        click(main, R.id.vTabSecond)
        // The "more" of a post by someone else offers the report.
        fun mores(v: View): List<View> = if (v.id == R.id.imgDynamicPopularMore && v.isShown) listOf(v)
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { mores(v.getChildAt(it)) } else emptyList()
        // Climbs the button's ancestors to the first whose tag is a DynamicItemBean. That bean is
        // the post, and it gives the author's memberId.
        fun post(v: View) = generateSequence(v.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { it.tag as? com.rendalia.tianmi.bean.circle.DynamicItemBean }
        var more: View? = null
        // Polls until some shown "more" button belongs to a post with a known memberId other than
        // the logged-in 10001, so the report never targets the user's own post.
        assertTrue(waitUntil { more = mores(main.window.decorView).firstOrNull { post(it)?.memberId.let { id -> id != null && id != 10001 } }; more != null })
        click(more!!)
        // The "more" popup is a dialog, so its report entry is searched for in the dialog's
        // window.
        click(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "举报")!!)
        val report = followNext() as com.rendalia.tianmi.main.ReportActivity
        // A type and a reason are needed before it is sent.
        click(report, R.id.type3)
        report.findViewById<android.widget.EditText>(R.id.reason).setText("发广告")
        click(report, R.id.confirm)
        // Exactly one report row must exist. Tapping R.id.type3 stores the type label asserted
        // next, and the typed reason goes into remark.
        val row = server.world.rows("reports").single()
        assertEquals("广告/推销", row["reportType"].asString)
        assertEquals("发广告", row["remark"].asString)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }

    @Test fun m4_aPageSharesThroughTheSystemShare() {
        // A girl's withdraw screen links its agreement page; the page's bridge asks for a share.
        val main = index(10002)
        click(main, R.id.vTabFive)
        click(main, R.id.conMineGirlProfit)
        val income = followNext()!!
        val list = income.findViewById<RecyclerView>(R.id.recyclerView)
        // The income list needs at least one row before the withdraw link in its first row can be
        // tapped.
        assertTrue(waitUntil { list.adapter?.itemCount ?: 0 > 0 })
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.txtIncomeListTopRightTiXian))
        val withdraw = followNext()!!
        click(withdraw, R.id.txtWithDrawCheck)
        val web = followNext() as com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
        val bridge = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).getJavascriptInterface("android")
        // share takes no arguments, so getMethod finds it directly.
        bridge.javaClass.getMethod("share").invoke(bridge); settle()
        // No WeChat here: the system share sheet, with the user's room number and the app's link.
        val chooser = shadowOf(app).nextStartedActivity
        // The share goes through a chooser wrapping an ACTION_SEND intent. Its text must begin
        // with the room number that the test expects for 10002.
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith("房间号20002 "))
    }
}
