/*
 * Runs the posts jobs as 10001 from the app's start. index lands on a bottom tab, feedList finds
 * the All or Following page's list among the feeds tab's child fragments, and laidOut and rowAt
 * give RecyclerViews a fixed frame so the wanted row is bound. Checks combine three sources: the
 * server's call log with its params, world rows read under the world's lock, and the texts of
 * shown views. Controls ignore a second tap within a second, so later pauses between two taps on
 * the same control.
 */
package com.rendalia.tianmi.main.home.feeds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.main.dynamic.DynamicPublishActivity
import com.rendalia.tianmi.main.dynamic.details.DynamicDetailsActivity
import com.rendalia.tianmi.main.dynamic.me.MineDynamicListActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.feeds.dyall.DynaAllFunctionFrag
import com.rendalia.tianmi.main.home.feeds.dyfollow.DynaFollowFunctionFrag
import com.rendalia.tianmi.main.home.feeds.dyfollow.DynaRemindMsgActivity
import com.rendalia.tianmi.main.home.feeds.video.DynamicVideoPlayActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.shadows.ShadowToast

/**
 * The posts part's jobs (C1 the feed, C2 a post's detail and like, C3 comments, C4 a text or picture
 * post, C5 a video post, C7 post reminders, C8 my posts) from the app's start: the seeded boy 10001 logged in, the launcher, the main
 * screen, its feeds or me tab; on the stand-in server.
 */
class PostsJobsTest : AppTest() {
    /**
     * The paths of every request so far, in arrival order, with duplicates kept.
     */
    private fun paths() = server.calls.map { it.path }
    /**
     * Taps, then settles, so the started screen or request has run before the next check.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    /** A second tap on a view comes after its one-second guard (ViewClickUtil). */
    private fun later() { waitUntil(1100) { false } }
    /**
     * Null once the post is gone, which the deletion test relies on.
     */
    private fun post(id: Int) = synchronized(server.world) { server.world.find("posts", "dynamicId", id) }
    /**
     * The stored comments of one post, in stored order.
     */
    private fun comments(id: Int) = synchronized(server.world) { server.world.rows("comments").filter { it["dynamicId"].asInt == id } }

    /** From the start: the main screen on the given tab. */
    private fun index(tab: Int): IndexActivity {
        // The launcher's next screen must be IndexActivity, or the cast fails. tab is a view id
        // such as R.id.vTabSecond, clicked on the main screen.
        loginAs(10001)
        launch()
        val index = followNext() as IndexActivity
        click(index, tab)
        return index
    }

    /** The list of a page of the feeds tab (All or Following). */
    private fun feedList(index: FragmentActivity, page: Class<*>): RecyclerView {
        // The feeds tab is the fragment tagged "tab1". Its pages are child fragments, and first
        // fails if the page of that class was never created.
        val frag = index.supportFragmentManager.findFragmentByTag("tab1")!!.childFragmentManager.fragments
            .first { page.isInstance(it) }
        return laidOut(frag.requireView().findViewById(R.id.recyclerView))
    }

    private fun allList(index: FragmentActivity) = feedList(index, DynaAllFunctionFrag::class.java)

    /** A pull on the list's refresh layout, as a user's swipe down ends. */
    private fun pullToRefresh(list: RecyclerView) {
        // The list must sit directly inside a SwipeRefreshLayout. Its private mListener is read by
        // reflection and called, so the refresh runs with no gesture; a field missing under that
        // name makes getDeclaredField throw.
        val layout = list.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** The list laid out in its place on the screen, long enough for a few rows. */
    private fun laidOut(list: RecyclerView) = list.also {
        // An unmeasured list gets 1080 px of width. The height is always exactly 1920 px, enough
        // for a few rows to bind.
        val w = if (it.width > 0) it.width else 1080
        it.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(it.left, it.top, it.left + w, it.top + 1920)
    }

    /** The row at pos, scrolled to. */
    private fun rowAt(list: RecyclerView, pos: Int): View {
        // Scrolling alone does not bind the row; laying out again does. The !! then fails if the
        // row is still not bound.
        list.scrollToPosition(pos); laidOut(list)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The row of the list that shows the text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).asSequence().map { rowAt(list, it) }.firstOrNull { v -> textsOf(v).contains(text) }
            ?: throw AssertionError("no row shows $text: ${(0 until list.adapter!!.itemCount).map { textsOf(rowAt(list, it)) }}")

    /**
     * Only TextViews whose own visibility and every ancestor's is visible contribute, each trimmed
     * and non-empty, in depth-first order.
     */
    private fun textsOf(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() && v.isShown })
        is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the item of the dialog on top that reads text. */
    private fun tapInDialog(text: String) {
        // Searches the top dialog's tree for a TextView reading exactly text, clicks it and
        // settles. If there is none, it throws an AssertionError naming the text.
        val root = ShadowDialog.getLatestDialog()!!.window!!.decorView
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: throw AssertionError("no $text in the dialog")).performClick()
        settle()
    }

    @Test fun c1_feedShowsAllPostsNewestFirst_paged_followingPage_videoPlays() {
        val index = index(R.id.vTabSecond)
        val list = allList(index)
        // The All feed's first request asks for page 1.
        assertTrue(server.calls.any { it.path == "dynamic/dynamicApi/getMemberDynamiclist" && it.params["pageNo"] == "1" })
        assertTrue(textsOf(rowAt(list, 0)).contains("今天天气真好"))
        assertTrue(textsOf(rowAt(list, 1)).contains("我的第一条动态"))
        // the end of the first page asks for the next one
        rowAt(list, 9); settle()
        assertTrue(server.calls.any { it.path == "dynamic/dynamicApi/getMemberDynamiclist" && it.params["pageNo"] == "2" })
        assertTrue(row(list, "下雨了").isShown)
        // a post's video opens its player
        row(list, "跳舞视频").findViewById<View>(R.id.localVideoView).performClick()
        // The player is started straight from the click, with no settle; followNext takes it.
        assertEquals(DynamicVideoPlayActivity::class.java.name, followNext()!!.javaClass.name)
        // the Following page: the posts of 10002, whom 10001 follows
        index.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        // Page 1 of the pager is Following, and its request carries type 2.
        assertTrue(server.calls.any { it.path == "dynamic/dynamicApi/getMemberDynamiclist" && it.params["type"] == "2" })
        val following = feedList(index, DynaFollowFunctionFrag::class.java)
        assertTrue(row(following, "早安").isShown)
        // A post by a user 10001 does not follow must be absent from every row.
        assertFalse((0 until following.adapter!!.itemCount).any { textsOf(rowAt(following, it)).contains("午饭吃什么") })
    }

    @Test fun c2_postDetailShowsCommentsAndALikeCountsOnce() {
        val index = index(R.id.vTabSecond)
        row(allList(index), "我的第一条动态").performClick()
        val detail = followNext() as DynamicDetailsActivity
        val list = laidOut(detail.findViewById(R.id.recyclerView))
        // Row 0 is the post itself and comments start at row 1, so the first comment must appear
        // there.
        assertTrue(waitUntil { list.adapter!!.itemCount > 1 && textsOf(rowAt(list, 1)).contains("好看") })
        assertTrue(paths().contains("dynamic/dynamicApi/dynamicCommentList"))
        // my own post, liked by 10002: I like it too, then a second tap sends nothing more
        rowAt(list, 0).findViewById<View>(R.id.imgDynamicPopularLike).performClick(); settle()
        // Post 14 already had one like from 10002, so after this tap it has two praise rows.
        assertEquals(2, synchronized(server.world) { server.world.rows("praises").count { it["dynamicId"].asInt == 14 } })
        fun likes() = rowAt(list, 0).findViewById<TextView>(R.id.imgDynamicPopularLike).text.toString()
        // Polls the like count's text until it reads 2. The failure message is the count as first
        // read.
        assertTrue(likes(), waitUntil { likes() == "2" })
        // Waits past the tap guard so that the second tap reaches the app. Only one praise request
        // may be sent in total.
        later()
        rowAt(list, 0).findViewById<View>(R.id.imgDynamicPopularLike).performClick(); settle()
        assertEquals(1, server.calls.count { it.path == "dynamic/dynamicApi/dynamicPraise" })
    }

    @Test fun c3_commentOnAPost_emptyNotSent_reply_deleteMine() {
        val index = index(R.id.vTabSecond)
        row(allList(index), "早安").performClick()
        val detail = followNext() as DynamicDetailsActivity
        rowAt(detail.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.imgDynamicPopularComment).performClick()
        val input = followNext() as InputActivity
        // Text of spaces only must not be sent.
        input.findViewById<EditText>(R.id.edtCommend).setText("   ")
        click(input, R.id.ivSend)
        assertFalse(paths().contains("dynamic/dynamicApi/doComment"))
        // Waits past the send button's one-second guard before the real send.
        later()
        input.findViewById<EditText>(R.id.edtCommend).setText("早上好")
        click(input, R.id.ivSend)
        // The message lists every path for diagnosis. Post 3 must hold exactly one comment, with
        // the new text.
        assertEquals(paths().toString(), "早上好", comments(3).singleOrNull()?.get("commentContent")?.asString)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.adapter!!.itemCount > 1 && textsOf(rowAt(list, 1)).contains("早上好") })
        // a tap on a comment replies to it
        row(list, "早上好").findViewById<View>(R.id.txtDynamicDetailsCommentContentOne).performClick()
        val reply = followNext() as InputActivity
        // The reply's hint names the comment's author, 10001 himself.
        assertEquals("回复 小明", reply.findViewById<EditText>(R.id.edtCommend).hint.toString())
        reply.findViewById<EditText>(R.id.edtCommend).setText("也祝你早安")
        click(reply, R.id.ivSend)
        val replied = comments(3).single { it["commentContent"].asString == "也祝你早安" }
        // A reply is stored with type 2 and the replied author's id, here 10001.
        assertEquals(2, replied["type"].asInt)
        assertEquals(10001, replied["toMemberId"].asInt)
        // Uses contains because the reply row's text may carry more than the reply itself.
        assertTrue(waitUntil { (0 until list.adapter!!.itemCount).any { textsOf(rowAt(list, it)).any { t -> t.contains("也祝你早安") } } })
        // a long press on my comment offers its deletion
        row(list, "早上好").findViewById<View>(R.id.txtDynamicDetailsCommentContentOne).performLongClick(); settle()
        // The long press offers a dialog whose delete item removes the comment from the server and
        // from the list.
        tapInDialog("删除")
        assertTrue(comments(3).none { it["commentContent"].asString == "早上好" })
        assertTrue(waitUntil { (0 until list.adapter!!.itemCount).none { textsOf(rowAt(list, it)).contains("早上好") } })
    }

    @Test fun c3_emojiPickedAfterTheTextWasShortened_goesAtItsEnd() {
        val index = index(R.id.vTabSecond)
        // The comment screen is started directly for post 3, not through a post's detail.
        com.rendalia.tianmi.main.dynamic.DynamicCommentActivity.start(index, 3, 1, null, null)
        val comment = followNext()!!
        val input = comment.findViewById<EditText>(R.id.editDynamicCommentInput)
        // The cursor sits after the fourth character when the emoji panel opens.
        input.setText("早上好呀"); input.setSelection(4)
        click(comment, R.id.imgDynamicCommentEmoj)
        // shortened with the keyboard, then an emoji from the panel
        input.setText("早"); input.setSelection(1)
        // The panel's first page is a RecyclerView of cells; the first cell's text is the emoji it
        // inserts.
        val grid = laidOut(comment.findViewById<ViewGroup>(R.id.emotionListView).getChildAt(0) as RecyclerView)
        val emoji = (grid.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        // The emoji goes after 早, at the new cursor, and not at the old position 4, which lies
        // past the shortened text's end.
        assertEquals("早$emoji", input.text.toString())
    }

    @Test fun c4_publishATextPost_itHeadsTheFeed() {
        val index = index(R.id.vTabSecond)
        click(index, R.id.startPublish)
        val publish = followNext() as DynamicPublishActivity
        // nothing written or picked: nothing to send
        assertFalse(publish.findViewById<View>(R.id.btnSave).isEnabled)
        // Writing text is enough to enable the save button.
        publish.findViewById<EditText>(R.id.editContent).setText("新发的动态")
        click(publish, R.id.btnSave)
        // The newest post by createTime must carry the new text, and the screen closes itself.
        assertEquals("动态发布成功，审核通过后可见", ShadowToast.getTextOfLatestToast())
        assertEquals("新发的动态", synchronized(server.world) { server.world.rows("posts").maxByOrNull { it["createTime"].asLong }!!["dynamicContent"].asString })
        assertTrue(publish.isFinishing)
        // pulled down, the feed shows it first
        val list = allList(index)
        // The feed shows the new post only after a refresh.
        pullToRefresh(list)
        assertTrue(textsOf(rowAt(list, 0)).contains("新发的动态"))
    }

    /** The newest post's row of the All feed, pulled down. */
    private fun newestRow(index: IndexActivity): View = allList(index).let { pullToRefresh(it); rowAt(it, 0) }
    /**
     * The post with the largest createTime; throws if there are no posts.
     */
    private fun newestPost() = synchronized(server.world) { server.world.rows("posts").maxByOrNull { it["createTime"].asLong }!! }
    /**
     * The keys of uploaded files, in upload order.
     */
    private fun stored() = synchronized(server.world) { server.world.rows("storeFiles").map { it["key"].asString } }

    /** The publish screen's add tile tapped and the menu item chosen: the picker screen it opens. */
    private fun addMedia(publish: Activity, menu: String): Activity {
        // Row 0 of the publish screen's grid is the add tile, which opens the menu dialog.
        rowAt(publish.findViewById(R.id.recyclerView), 0).performClick(); settle()
        tapInDialog(menu)
        return followNext()!!
    }

    /** The post written and sent: the screen closes once its files are uploaded and the post is made. */
    private fun send(publish: Activity, text: String) {
        publish.findViewById<EditText>(R.id.editContent).setText(text)
        click(publish, R.id.btnSave)
        // The upload and the post run asynchronously, so the test waits until the screen finishes
        // itself.
        assertTrue(waitUntil { publish.isFinishing })
    }

    @Test fun c4_postAPicture_itIsInTheStoreAndTheFeedShowsIt() {
        val index = index(R.id.vTabSecond)
        click(index, R.id.startPublish)
        val publish = followNext() as DynamicPublishActivity
        pick(addMedia(publish, "添加图片"), pictureFile())
        send(publish, "新照片")
        // single() proves exactly one image was posted.
        val url = newestPost()["dynamicImgList"].asJsonArray.single().asJsonObject["imgUrl"].asString
        // The store must hold only that file, keyed by the URL's last segment: for .../abc.jpg the
        // key is abc.jpg.
        assertEquals(stored(), listOf(url.substringAfterLast('/')))
        val row = newestRow(index)
        assertTrue(textsOf(row).contains("新照片"))
        assertTrue(row.findViewById<View>(R.id.photos_content_view).isShown)
    }

    /** A picked picture the phone cannot decode is posted as it was picked. */
    @Test fun c4_aPictureThatDoesNotDecodeIsPostedAsPicked() {
        val index = index(R.id.vTabSecond)
        click(index, R.id.startPublish)
        val publish = followNext() as DynamicPublishActivity
        // as on a phone, a file it can't read as a picture decodes to nothing
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)
        // The picture carries the .heic name and bytes that don't decode, yet the post must still
        // carry one image.
        pick(addMedia(publish, "添加图片"), File(app.cacheDir, "photo.heic").apply { writeBytes(ByteArray(512)) })
        send(publish, "新照片")
        assertEquals(1, newestPost()["dynamicImgList"].asJsonArray.size())
    }

    @Test fun c5_postAPickedVideo_itIsInTheStoreAndTheFeedPlaysIt() {
        val index = index(R.id.vTabSecond)
        click(index, R.id.startPublish)
        val publish = followNext() as DynamicPublishActivity
        val select = addMedia(publish, "添加视频")
        pick(select, File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) })
        // videoMetadata gets the exact path the picker returns, so the metadata matches the file
        // the publish screen reads.
        videoMetadata(shadowOf(select).resultIntent.getStringArrayListExtra("video_path")!!.single())
        // Hands the picker's result to the publish screen as returning from it would.
        shadowOf(publish).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent); settle()
        send(publish, "新视频")
        val post = newestPost()
        // The cover and then the video must be the only stored files, in that order. Each URL is
        // cut at '#' and then after its last '/' to give the key.
        assertEquals(stored(), listOf("videoCoverPicture", "videoUrl").map { post[it].asString.substringBefore('#').substringAfterLast('/') })
        newestRow(index).findViewById<View>(R.id.localVideoView).performClick()
        assertEquals(DynamicVideoPlayActivity::class.java.name, followNext()!!.javaClass.name)
    }

    @Test fun c5_aPickedUpright720x1280VideoIsShownUpright() {
        val index = index(R.id.vTabSecond)
        val clip = File(app.cacheDir, "upright.mp4").apply { writeBytes(ByteArray(2048)) }
        // The clip's metadata is registered first, then its rotation is set to 0 on the same data
        // source.
        videoMetadata(clip.path)
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(clip.path),
            android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0")
        com.rendalia.tianmi.main.dynamic.VideoViewerActivity.start(index, clip.path)
        val viewer = followNext()!!
        val size = viewer.findViewById<View>(R.id.video_view).layoutParams
        // The view's params must keep the upright size, 720 wide and 1280 high, and not swap them.
        assertEquals(720 to 1280, size.width to size.height)
    }

    @Test fun c7_followingPageHeadsWithMyUnreadReminders_theyOpenAndAreRead() {
        val index = index(R.id.vTabSecond)
        index.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        val following = feedList(index, DynaFollowFunctionFrag::class.java)
        val head = rowAt(following, 0)
        // The Following list's first row is the reminder header, with news_hint filled with 2
        // unread reminders.
        assertTrue(textsOf(head).toString(), textsOf(head).contains(index.getString(R.string.news_hint, 2)))
        head.findViewById<View>(R.id.tv_text).performClick()
        val reminders = followNext() as DynaRemindMsgActivity
        val list = laidOut(reminders.findViewById(R.id.recyclerView))
        // newest first: 安安's comment, then 小雨's like
        assertTrue(waitUntil { list.adapter!!.itemCount >= 2 })
        assertTrue(textsOf(rowAt(list, 0)).toString(), textsOf(rowAt(list, 0)).containsAll(listOf("安安", "好看")))
        assertTrue(textsOf(rowAt(list, 1)).toString(), textsOf(rowAt(list, 1)).contains("小雨"))
        // Opening the reminders must mark every stored reminder read; a reminder without a read
        // field fails this check.
        assertTrue(synchronized(server.world) { server.world.rows("postReminders").all { it["read"]?.asInt == 1 } })
    }

    @Test fun c8_myPostsListed_deleteOne() {
        val index = index(R.id.vTabFive)
        // On the me tab, this entry opens my own posts.
        click(index, R.id.vMineBoyFeeds)
        val mine = followNext() as MineDynamicListActivity
        assertTrue(texts(mine).toString(), texts(mine).contains("我的第一条动态"))
        // Another user's post must not appear among mine.
        assertFalse(texts(mine).contains("早安"))
        row(mine.findViewById(R.id.recyclerView), "我的第一条动态").findViewById<View>(R.id.imgDynamicPopularMore).performClick(); settle()
        tapInDialog("删除")
        // The deletion asks for confirmation in a second dialog.
        tapInDialog(mine.getString(R.string.confirm))
        // Post 14 must be gone from the world before the list is checked.
        assertNull(post(14))
        assertTrue(waitUntil { !texts(mine).contains("我的第一条动态") })
    }
}
