/*
 * Holds the shared steps of the live tests as AppTest extensions. enterByLink goes from a deep
 * link through the launcher and the main screen into the audience screen of room 20002. textsOf
 * gathers the visible texts of a view tree so the tests can assert on them.
 */
package com.rendalia.tianmi.main.see

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals

/** Enters host 10002's room 20002 by its H5 link as user uid: the launcher, the main screen, the room. */
internal fun AppTest.enterByLink(uid: Int = 10001): Activity {
    loginAs(uid)
    // The intent names the launcher class explicitly, so the link's query parameters reach that
    // activity directly.
    launch(Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomId=20002&roomNo=20002&roomOwnerId=10002&roomType=1")).setClassName(app, "com.rendalia.tianmi.main.launcher.LauncherActivity"))
    assertEquals(IndexActivity::class.java, followNext()!!.javaClass)
    // The second activity started must be the audience screen; it gets an extra settle(500) before
    // it is returned.
    return followNext()!!.also { assertEquals(ULiveAudienceActivity::class.java, it.javaClass); settle(500) }
}

/** The texts shown under v. */
internal fun textsOf(v: View): List<String> = when {
    // A view that is not shown hides its whole subtree, so nothing under it is collected.
    !v.isShown -> emptyList()
    // Texts are trimmed, and blank or null ones are dropped.
    v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
    v is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
    else -> emptyList()
}
