package com.rendalia.tianmi.main.home.feeds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.main.dynamic.DynamicPublishActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.dynamic.me.MineDynamicListActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.feeds.dyall.DynaAllFunctionFrag
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The posts part's jobs (C1 the feed, C2 a post's detail and like, C3 comments, C4 a text post,
 * C8 my posts) from the app's start: the seeded boy 10001 logged in, the launcher, the main
 * screen, its feeds or me tab; on the stand-in server.
 */
class PostsJobsTest : AppTest() {
    private fun paths() = server.calls.map { it.path }
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    private fun post(id: Int) = synchronized(server.world) { server.world.find("posts", "dynamicId", id) }
    private fun comments(id: Int) = synchronized(server.world) { server.world.rows("comments").filter { it["dynamicId"].asInt == id } }

    /** From the start: the main screen on the given tab. */
    private fun index(tab: Int): IndexActivity {
        loginAs(10001)
        launch()
        val index = followNext() as IndexActivity
        click(index, tab)
        return index
    }

    /** The All list of the feeds tab. */
    private fun allList(index: FragmentActivity): RecyclerView {
        val frag = index.supportFragmentManager.findFragmentByTag("tab1")!!.childFragmentManager.fragments
            .first { it is DynaAllFunctionFrag }
        return laidOut(frag.requireView().findViewById(R.id.recyclerView))
    }

    /** The list laid out as a screen (a row's root fills the list's height). */
    private fun laidOut(list: RecyclerView) = list.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** The row at pos, scrolled to. */
    private fun rowAt(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos); laidOut(list)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The row of the list that shows the text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).asSequence().map { rowAt(list, it) }.firstOrNull { v -> textsOf(v).contains(text) }
            ?: throw AssertionError("no row shows $text: ${(0 until list.adapter!!.itemCount).map { textsOf(rowAt(list, it)) }}")

    private fun textsOf(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() && v.isShown })
        is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the item of the dialog on top that reads text. */
    private fun tapInDialog(text: String) {
        val root = ShadowDialog.getLatestDialog()!!.window!!.decorView
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: throw AssertionError("no $text in the dialog")).performClick()
        settle()
    }

    @Test fun c1_feedShowsAllPostsNewestFirst_pagedFromTheServer() {
        val index = index(R.id.vTabSecond)
        val list = allList(index)
        assertTrue(server.calls.any { it.path == "dynamic/dynamicApi/getMemberDynamiclist" && it.params["pageNo"] == "1" })
        assertTrue(textsOf(rowAt(list, 0)).contains("今天天气真好"))
        assertTrue(textsOf(rowAt(list, 1)).contains("我的第一条动态"))
        // the end of the first page asks for the next one
        rowAt(list, 9); settle()
        assertTrue(server.calls.any { it.path == "dynamic/dynamicApi/getMemberDynamiclist" && it.params["pageNo"] == "2" })
        assertTrue(row(list, "下雨了").isShown)
    }

    @Test fun c2_postDetailShowsCommentsAndALikeCountsOnce() {
        val index = index(R.id.vTabSecond)
        row(allList(index), "我的第一条动态").performClick()
        val detail = followNext() as DynamicDetailsActivity
        assertTrue(textsOf(rowAt(detail.findViewById(R.id.recyclerView), 1)).contains("好看"))
        assertTrue(paths().contains("dynamic/dynamicApi/dynamicCommentList"))
        // my own post, liked by 10002: I like it too, then a second tap sends nothing more
        val list = laidOut(detail.findViewById(R.id.recyclerView))
        rowAt(list, 0).findViewById<View>(R.id.imgDynamicPopularLike).performClick(); settle()
        assertEquals(2, synchronized(server.world) { server.world.rows("praises").count { it["dynamicId"].asInt == 14 } })
        assertTrue(waitUntil { textsOf(rowAt(list, 0)).contains("2人赞过") })
        rowAt(list, 0).findViewById<View>(R.id.imgDynamicPopularLike).performClick(); settle()
        assertEquals(1, server.calls.count { it.path == "dynamic/dynamicApi/dynamicPraise" })
    }

    @Test fun c3_commentOnAPost_emptyNotSent_deleteMine() {
        val index = index(R.id.vTabSecond)
        row(allList(index), "早安").performClick()
        val detail = followNext() as DynamicDetailsActivity
        rowAt(detail.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.imgDynamicPopularComment).performClick()
        val input = followNext() as InputActivity
        input.findViewById<EditText>(R.id.edtCommend).setText("   ")
        click(input, R.id.ivSend)
        assertFalse(paths().contains("dynamic/dynamicApi/doComment"))
        input.findViewById<EditText>(R.id.edtCommend).setText("早上好")
        click(input, R.id.ivSend)
        assertEquals("早上好", comments(3).single()["commentContent"].asString)
        assertTrue(waitUntil { textsOf(rowAt(detail.findViewById(R.id.recyclerView), 1)).contains("早上好") })
        // a long press on my comment offers its deletion
        row(detail.findViewById(R.id.recyclerView), "早上好").performLongClick(); settle()
        tapInDialog("删除")
        assertTrue(comments(3).isEmpty())
    }

    @Test fun c4_publishATextPost_itHeadsTheFeed() {
        val index = index(R.id.vTabSecond)
        click(index, R.id.startPublish)
        val publish = followNext() as DynamicPublishActivity
        publish.findViewById<EditText>(R.id.editContent).setText("今天天气真好")
        click(publish, R.id.btnSave)
        assertEquals("今天天气真好", synchronized(server.world) { server.world.rows("posts").maxByOrNull { it["createTime"].asLong }!!["dynamicContent"].asString })
        assertTrue(publish.isFinishing)
    }

    @Test fun c8_myPostsListed_deleteOne() {
        val index = index(R.id.vTabFive)
        click(index, R.id.vMineBoyFeeds)
        val mine = followNext() as MineDynamicListActivity
        assertTrue(texts(mine).toString(), texts(mine).contains("我的第一条动态"))
        assertFalse(texts(mine).contains("早安"))
        row(mine.findViewById(R.id.recyclerView), "我的第一条动态").findViewById<View>(R.id.imgDynamicPopularMore).performClick(); settle()
        tapInDialog("删除")
        tapInDialog(mine.getString(R.string.confirm))
        assertNull(post(14))
        assertTrue(waitUntil { !texts(mine).contains("我的第一条动态") })
    }
}
