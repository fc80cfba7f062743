package com.rendalia.tianmi.main.see

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The live rooms' jobs (F1..F12) from the app's start, behind the engine's hidden id (AppTest):
 * a returning user, the launcher, the main screen and the way into a room a user takes.
 */
class LiveJobsTest : AppTest() {
    private val world get() = server.world
    private fun paths() = server.calls.map { it.path }
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }

    /** Enters host 10002's room 20002 by its H5 link: the launcher, the main screen, the room. */
    private fun enterByLink(uid: Int = 10001): Activity {
        loginAs(uid)
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomId=20002&roomNo=20002&roomOwnerId=10002&roomType=1")).setClassName(app, "com.rendalia.tianmi.main.launcher.LauncherActivity"))
        assertEquals(IndexActivity::class.java, followNext()!!.javaClass)
        return followNext()!!.also { assertEquals(ULiveAudienceActivity::class.java, it.javaClass); settle(500) }
    }

    @Test fun f1_watch_joinsAndShowsHostInfoAndMessages() {
        val room = enterByLink()
        println(texts(room)); println(paths())
        fun dump(fm: androidx.fragment.app.FragmentManager, d: String) { fm.fragments.forEach { println(d + it.javaClass.simpleName + " added=" + it.isAdded + " view=" + (it.view != null) + " shown=" + it.view?.isShown); dump(it.childFragmentManager, "$d  ") } }
        dump((room as androidx.fragment.app.FragmentActivity).supportFragmentManager, "")
        fun walk(v: View, d: String) { println(d + v.javaClass.simpleName + " " + (runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()) + " vis=" + v.visibility + " " + v.width + "x" + v.height + ((v as? android.widget.TextView)?.text?.let { " '" + it + "'" } ?: "")); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), "$d ") }
        walk(room.window.decorView, "")
        screenshot(room, "f1")
        assertTrue(paths().contains("room/join"))
        assertTrue(texts(room).toString(), texts(room).contains("小雨"))
    }
}
