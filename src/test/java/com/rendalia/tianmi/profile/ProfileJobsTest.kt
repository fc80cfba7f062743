/*
 * Drives the me tab and the screens it opens, starting from launch. The tests log in as user
 * 10001, or as 10002 for the girl's screens, and cover profile display, editing, follows and fans,
 * the album, cover videos, pendants, real-name binding, the beauty panel and the selfie check.
 * Each test clicks through the app's activities and takes each started one with followNext. It
 * then asserts on what the screen shows and on the rows and paths the server recorded. Gallery
 * supplies the video picker's query with one clip through a content provider registered under the
 * media authority.
 */
package com.rendalia.tianmi.profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.google.gson.JsonParser
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.convervideo.CoverVideoActivity
import com.rendalia.tianmi.main.authv2.AuthBindV2Activity
import com.rendalia.tianmi.main.authv2.AuthStatusActivity
import com.rendalia.tianmi.main.handPendant.PendantBagActivity
import com.rendalia.tianmi.main.home.StreamPreviewActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.edit.UserEditActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.album.NewAlbumEditActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.personal.relationship.MineFansFollowFriendsActivity
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Jobs D1, D2, D3, D4, D5, D7, D8 and D9 (the me tab and what it opens) from the app's start: the seeded boy
 * 10001 logged in, the launcher, the main screen, its fifth tab; on the stand-in server. D6 (the selfie's
 * upload needs the file-store account) and D10 (the call panels show the WeChat exchange only by the
 * encrypted account config's switch) have no test here (README).
 */
class ProfileJobsTest : AppTest() {
    private fun paths() = server.calls.map { it.path }
    /**
     * Clicks at once, without the pause the live tests use, so a second click on the same
     * debounced button needs its own sleep first.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    /**
     * Reads a user row under world's lock; the !! throws if the id is not seeded.
     */
    private fun user(id: Int) = synchronized(server.world) { server.world.user(id)!! }

    /** From the start: the main screen on its me tab. */
    private fun meTab(): Activity {
        loginAs(10001)
        launch()
        val index = followNext()!!
        assertEquals(IndexActivity::class.java.name, index.javaClass.name)
        click(index, R.id.vTabFive)
        return index
    }

    private fun open(from: Activity, id: Int, expected: Class<*>): Activity {
        click(from, id)
        // The next started activity must be of the expected class; the classes are compared by
        // name.
        return followNext()!!.also { assertEquals(expected.name, it.javaClass.name) }
    }

    @Test fun d1_meTabShowsMyProfile() {
        val shown = texts(meTab())
        assertTrue(shown.toString(), shown.any { it.contains("小明") })
        // Showing the tab requests member/memberDetail.
        assertTrue(paths().contains("member/memberDetail"))
    }

    @Test fun d1_aGirlsMeTab() {
        loginAs(10002)
        launch()
        val index = followNext()!!
        click(index, R.id.vTabFive)
        assertTrue(texts(index).contains("小雨"))
    }

    @Test fun d3_editProfile_savedAndShownBack_emptyNicknameRefused() {
        val edit = open(meTab(), R.id.imgMineBoyEdit, UserEditActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.user_edit_nickname)
        assertEquals("小明", name.text.toString())
        // A nickname of only spaces counts as empty: the screen refuses it with a toast and never
        // calls member/update.
        name.setText("  ")
        click(edit, R.id.user_edit_save)
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(paths().contains("member/update"))
        name.setText("新名字")
        click(edit, R.id.user_edit_save)
        // The saved nickname reaches the user row and is then shown back on the screen.
        assertEquals("新名字", user(10001)["nickName"].asString)
        assertTrue(waitUntil { texts(edit).contains("新名字") })
    }

    @Test fun d5_d2_myFollows_homepage_unfollowAndFollowAgain() {
        val follows = open(meTab(), R.id.vMineBoyFollow, MineFansFollowFriendsActivity::class.java)
        assertTrue(texts(follows).any { it.contains("小雨") })
        val list = follows.findViewById<RecyclerView>(R.id.recyclerView)
        // The first follow row opens that user's homepage.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val home = followNext()!!
        assertEquals(UserInfoNewActivity::class.java.name, home.javaClass.name)
        assertTrue(texts(home).contains("已关注"))
        // The same button unfollows when the user already follows and follows again when not, and
        // its label changes each time.
        click(home, R.id.conUserChatUp)
        assertFalse(synchronized(server.world) { server.world.follows(10001, 10002) })
        assertTrue(texts(home).contains("关注"))
        Thread.sleep(1000) // the button drops a second tap within 1 s (setOnClickCallback's debounce)
        click(home, R.id.conUserChatUp)
        assertTrue(synchronized(server.world) { server.world.follows(10001, 10002) })
        // Opening the homepage also recorded a view through member/saveMemberViewRecord.
        assertTrue(paths().contains("member/saveMemberViewRecord"))
    }

    @Test fun d5_myFansArePaged() {
        val fans = open(meTab(), R.id.vMineBoyFans, MineFansFollowFriendsActivity::class.java)
        assertTrue(texts(fans).any { it.contains("阿杰") })
        // The fans list asks for page 1 first; params hold strings, so the page number is compared
        // as "1".
        assertTrue(server.calls.any { it.path == "contacts/fanMemberList" && it.params["pageNo"] == "1" })
    }

    @Test fun d8_wearAndTakeOffAPendant() {
        val bag = open(meTab(), R.id.conMineBoyPersonalization, PendantBagActivity::class.java)
        assertTrue(texts(bag).contains("佩戴"))
        bag.findViewById<View>(R.id.pendantSelectButton).performClick(); settle()
        // Wearing the pendant sets useFlag 1 on the first equipment row, and the button's label
        // changes.
        assertEquals(1, synchronized(server.world) { server.world.rows("equipments").first()["useFlag"].asInt })
        assertTrue(texts(bag).contains("取下"))
    }

    /** Taps the view of the showing dialog whose text is [text]. */
    private fun clickInDialog(text: String) {
        // A depth-first search for the first TextView whose whole text equals text; the !! below
        // throws if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.performClick(); settle()
    }

    @Test fun d4_myAlbum_removeAPhoto_addAPickedOne() {
        synchronized(server.world) {
            // Two photos with empty URLs are seeded. The grid then counts three items: these two
            // plus one more cell, which sits at position 1 after the delete and opens the picker.
            user(10001).add("headImages", JsonParser.parseString("""[{"imageId":1,"headImageUrl":""},{"imageId":2,"headImageUrl":""}]"""))
        }
        val album = open(meTab(), R.id.conMineBoyPicture, NewAlbumEditActivity::class.java)
        val grid = album.findViewById<RecyclerView>(R.id.rv_pictures)
        assertEquals(3, grid.adapter!!.itemCount)
        // Tapping the first photo and choosing the delete entry removes imageId 1 and leaves only
        // 2.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        clickInDialog("删除")
        assertEquals(listOf(2), user(10001).getAsJsonArray("headImages").map { it.asJsonObject["imageId"].asInt })
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); settle()
        clickInDialog("相册")
        pick(album, pictureFile())
        // The new photo's URL ends with the key of the single file in storeFiles, so exactly one
        // upload happened and it backs this photo.
        val url = user(10001).getAsJsonArray("headImages").last().asJsonObject["headImageUrl"].asString
        assertEquals(listOf(url.substringAfterLast('/')), synchronized(server.world) { server.world.rows("storeFiles").map { it["key"].asString } })
        assertTrue(waitUntil { grid.adapter!!.itemCount == 3 })
    }

    /** The device's gallery as MediaStore lists its videos: the clip a test put there. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query, whatever its uri or selection, with one row whose _data column
         * holds clip, so the picker lists exactly that file.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(clip)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        /**
         * Kept in the companion so the test can set it before Robolectric creates the provider.
         */
        companion object { var clip = "" }
    }

    @Test fun d4_coverVideo_aClipFromTheGalleryIsUploadedAndListed() {
        // A 2048-byte file in the cache dir serves as the clip, and its path goes to Gallery.
        Gallery.clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }.absolutePath
        videoMetadata(Gallery.clip)
        // Registering Gallery under the media authority sends MediaStore queries to it.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        loginAs(10002)
        launch()
        val index = followNext()!!
        click(index, R.id.vTabFive)
        val covers = open(index, R.id.conMineGirlVideo, CoverVideoActivity::class.java)
        val grid = covers.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid's last cell is the one tapped to add a video.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        val select = followNext()!!
        select.findViewById<RecyclerView>(R.id.rvPictures).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.square_video_item).performClick()
        // The picker's result code and data are handed to the cover screen against the intent that
        // started the picker, so its result callback runs.
        shadowOf(covers).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent); settle()
        assertEquals("视频上传成功", ShadowToast.getTextOfLatestToast())
        // The newest cover-video row for 10002 points at the single file uploaded to storeFiles.
        val saved = synchronized(server.world) { server.world.rows("coverVideos").last { it["memberId"].asInt == 10002 } }
        assertEquals(listOf(saved["videoUrl"].asString.substringAfterLast('/')), synchronized(server.world) { server.world.rows("storeFiles").map { it["key"].asString } })
        // After the upload the grid counts three items.
        assertTrue(waitUntil { grid.adapter!!.itemCount == 3 })
    }

    @Test fun d7_bindRealName_malformedIdRefused() {
        val web = open(meTab(), R.id.conMineBoyLevel, WebJSActivity::class.java)
        // the page's script asks for the bind screen through the app's "android" bridge
        val js = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("android")
        // Calls the bridge's toPage by reflection with "bindAuth", as the page's script would,
        // which opens the status screen.
        js.javaClass.getMethod("toPage", String::class.java).invoke(js, "bindAuth")
        val status = followNext()!!
        assertEquals(AuthStatusActivity::class.java.name, status.javaClass.name)
        val bind = open(status, R.id.realName, AuthBindV2Activity::class.java)
        bind.findViewById<EditText>(R.id.editNickname).setText("张三")
        val id = bind.findViewById<EditText>(R.id.editIDCard)
        // This first id is refused on the device: a toast appears and no identityVerifyChange call
        // is made.
        id.setText("110105194912310020")
        click(bind, R.id.confirm)
        assertEquals("请输入正确身份信息，认证失败", ShadowToast.getTextOfLatestToast())
        assertFalse(paths().contains("member/identityVerifyChange"))
        id.setText("11010519491231002X")
        // Waits out the confirm button's one-second debounce before the second try.
        Thread.sleep(1000)
        click(bind, R.id.confirm)
        // The accepted id sets realNameStatus 2 on the user row and closes the bind screen.
        assertEquals(2, user(10001)["realNameStatus"].asInt)
        assertTrue(bind.isFinishing)
    }

    @Test fun d9_beautyPanelOnThePreview() {
        val preview = open(meTab(), R.id.conMineBoyBeauty, StreamPreviewActivity::class.java)
        click(preview, R.id.stream_preview_beauty)
        // The beauty controls open in a dialog over the preview.
        assertNotNull(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.fu_beauty_control))
    }

    @Test fun d6_selfieTakenAndSentShowsTheServersAnswer() {
        // realPersonStatus is 0 before the selfie and must be 1 once the server accepts it.
        synchronized(server.world) { user(10002).addProperty("realPersonStatus", 0) }
        loginAs(10002)
        launch()
        val index = followNext()!!
        click(index, R.id.vTabFive)
        val intro = open(index, R.id.conMineGirlCertification, com.rendalia.tianmi.main.auth.RealPersonAuthActivity::class.java)
        val capture = open(intro, R.id.authButton, com.rendalia.tianmi.main.authv2.RealPersonAuthCaptureActivity::class.java)
        followNext() // the camera permission, allowed
        click(capture, R.id.captureButton)
        // Capturing shows the result view before anything is sent.
        assertEquals(View.VISIBLE, capture.findViewById<View>(R.id.captureResultView).visibility)
        click(capture, R.id.commitButton)
        // Commit's answer starts the result screen later, so the test waits until a start is
        // queued before following it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val result = followNext()!!
        assertEquals(com.rendalia.tianmi.main.authv2.RealPersonAuthResultActivity::class.java, result.javaClass)
        // The result text comes from the server's answer, so the test polls for it.
        assertTrue(waitUntil { result.findViewById<TextView>(R.id.authResult).text.toString() == "真人认证成功" })
        assertEquals(1, synchronized(server.world) { user(10002)["realPersonStatus"].asInt })
    }
}
