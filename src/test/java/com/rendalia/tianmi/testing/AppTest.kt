package com.rendalia.tianmi.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.rendalia.tianmi.basic.RequestPermissionActivity
import com.rendalia.tianmi.bean.AccountConfigBean
import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.http.HttpClient
import androidx.test.platform.app.InstrumentationRegistry
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Base of the app's tests: the stand-in server on 127.0.0.1 (started before App is created, and
 * named to the app's one base-URL setting through the system property "tianmi.api"), the world
 * reset to its seed and the app's static caches cleared before each test, a seeded user's login,
 * the launcher activity started as a launcher does, the next screens followed, and waits that let
 * the app's network calls land.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** One server per test sandbox: the app builds its HTTP clients once, so the port stays. */
        @JvmStatic val server: StandInServer by lazy {
            StandInServer().also { it.start(); System.setProperty("tianmi.api", it.baseUrl) }
        }

        @JvmStatic @BeforeClass fun startServer() { server }

        /**
         * The app's in-memory copies of stored values, as a new process starts them: Robolectric
         * creates App anew for each test but keeps static fields (class -> field -> first value).
         */
        val processCaches = mapOf(
            "com.rendalia.tianmi.main.personal.account.SpManager" to mapOf("userToken" to null, "userId" to null, "userAgoraToken" to null, "userPureAccount" to null),
            "com.rendalia.tianmi.main.personal.account.util.SpManager" to mapOf("userToken" to null, "userId" to null, "userAgoraToken" to null),
            "com.rendalia.tianmi.main.helperassists.fileshelpersp.AccountConfigs" to mapOf("cache" to null),
            "com.rendalia.tianmi.main.see.basic.zego.ZegoConfigsHelper" to mapOf("cacheAppId" to null, "cacheAppKey" to null),
            "com.rendalia.tianmi.main.personal.account.OnlineHeartbeatHelper" to mapOf("heartMode" to com.rendalia.tianmi.main.personal.account.HeartbeatMode.Normal),
            "com.rendalia.tianmi.basic.Constants" to mapOf("AUDIENCE_BARRAGE_STATUS" to 0))

        /** The app's process-wide lazies that a new process starts unevaluated (class -> delegate field). */
        val processLazies = mapOf(
            "com.rendalia.tianmi.basic.OSSConfigLoader" to "config\$delegate",
            "com.rendalia.tianmi.main.home.tools.UpdateAppHpUtils" to "loadConfigStatus\$delegate",
            "com.rendalia.tianmi.main.t1v1.T1v1IMHelper" to "viewModel\$delegate",
            "com.rendalia.tianmi.main.see.basic.rong.RongIMManager" to "initialized\$delegate")

        /**
         * Behind the app's hidden values (README): the made-up engine id (a number) and sign that a
         * process which had decoded the encrypted ones would hold in ZegoConfigsHelper's memory cache,
         * and the made-up account config (the stand-in store's account, world "accountConfig") in AppConfigs'.
         */
        val hiddenValues = mapOf(
            "com.rendalia.tianmi.main.see.basic.zego.ZegoConfigsHelper" to mapOf("cacheAppId" to "1000001", "cacheAppKey" to "standin-sign"),
            "com.rendalia.tianmi.main.helperassists.fileshelpersp.AccountConfigs" to mapOf("cache" to
                StandInServer.gson.fromJson(server.world.data["accountConfig"], AccountConfigBean::class.java)))

        /** Each lazy's initializer, kept before its first use so that the next test can run it again. */
        val initializers = HashMap<Any, Any>()
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Whether the test begins behind the app's hidden values; the app's start (StartApp) does not. */
    open val behindHiddenValues = true

    @Before fun resetWorld() {
        server.reset()
        // the IM stand-in's store starts empty, as in a new process
        RongIMClient.getInstance().clearConversations(null)
        // frames come as the clock moves on (every 16 ms), so a looping animation can't hold the looper
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        for ((cls, fields) in processCaches + hiddenValues.filter { behindHiddenValues }) {
            val c = try { Class.forName(cls) } catch (e: ClassNotFoundException) { continue }
            for ((f, v) in fields) runCatching { c.getDeclaredField(f).apply { isAccessible = true }.set(null, v) }
        }
        // the served file-store SDK's client sends the store's requests to the stand-in's store
        if (behindHiddenValues) UfileClient.configure(UfileClient.Config(HttpClient.Config().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(chain.request().newBuilder().url("${server.baseUrl}ufile/${url.host}${url.encodedPath}").build())
        }))
        for ((cls, f) in processLazies) {
            val lazy = Class.forName(cls).getDeclaredField(f).apply { isAccessible = true }.get(null)
            fun field(name: String) = lazy.javaClass.getDeclaredField(name).apply { isAccessible = true }
            val initializer = field("initializer").get(lazy)
            if (initializer != null) initializers[lazy] = initializer
            else initializers[lazy]?.let {
                field("initializer").set(lazy, it)
                field("_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
            }
        }
        // the IM stand-in hands messages to no listener, as in a new process; behind the IM's hidden
        // key (RongConstants) the IM is in the state the app records once it has started (README)
        (RongIMClient::class.java.getDeclaredField("RECEIVERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        if (behindHiddenValues) RongIMManager::class.java.let { c ->
            val started = c.getDeclaredField("initialized\$delegate").apply { isAccessible = true }.get(null)
            for ((f, v) in mapOf("initializer" to null, "_value" to true)) started.javaClass.getDeclaredField(f).apply { isAccessible = true }.set(started, v)
            RongIM.init(app, "standin-key", true)
            RongIM.setOnReceiveMessageListener(c.getDeclaredField("rongListener").apply { isAccessible = true }.get(null) as RongIMClient.OnReceiveMessageWrapperListener)
        }
        // the activities of earlier tests are gone, as in a new process
        com.rendalia.tianmi.basic.Activities.get().let { a -> (a.javaClass.getDeclaredField("activities").apply { isAccessible = true }.get(a) as MutableList<*>).clear() }
        app.getSharedPreferences("user_configer", Context.MODE_PRIVATE).edit().putString("UNICO_BASE_URL", server.baseUrl).commit()
        // the manifest's ProcessLifecycleOwnerInitializer, which Robolectric doesn't create: the
        // process lifecycle follows this test's activities (the counts of earlier tests cleared)
        val owner = ProcessLifecycleOwner.get()
        for ((f, v) in mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true))
            ProcessLifecycleOwner::class.java.getDeclaredField(f).apply { isAccessible = true }.set(owner, v)
        (owner.lifecycle as LifecycleRegistry).let { if (it.currentState.isAtLeast(Lifecycle.State.STARTED)) it.handleLifecycleEvent(Lifecycle.Event.ON_STOP) }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** The test's screens close as its process ends, so none of them hears the next test's events. */
    @After fun closeScreens() {
        val a = com.rendalia.tianmi.basic.Activities.get()
        val open = (a.javaClass.getDeclaredField("activities").apply { isAccessible = true }.get(a) as List<*>).toList()
        val life = InstrumentationRegistry.getInstrumentation()
        open.filterIsInstance<Activity>().asReversed().forEach {
            runCatching { life.callActivityOnPause(it); life.callActivityOnStop(it); life.callActivityOnDestroy(it) }
        }
    }

    /** Logs in as a seeded user as the app's login leaves it: SP "userInfo" (uid, token, ..., data = the user's JSON). */
    fun loginAs(uid: Int = server.world.loginUserId) {
        val w = server.world
        val u = synchronized(w) { w.memberView(w.user(uid)!!, uid) }
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
            .putString("uid", uid.toString()).putString("token", w.tokenOf(uid)).putString("phone", u["phone"]?.asString ?: "")
            .putString("firstShowTeens", "0").putString("registerType", "0").putInt("isPureAccount", 0)
            .putString("data", u.toString()).commit()
    }

    /**
     * Runs the main looper (its clock moved on as real time passes, so delayed tasks come due) while
     * background threads work, until cond holds; false after timeoutMs.
     */
    fun waitUntil(timeoutMs: Long = 5000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            looper.idleFor(Duration.ofMillis(10))
            if (cond()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /**
     * Runs the main looper until no call has reached the server for quietMs (the replies handled on
     * the main thread meanwhile); a looping animation keeps the looper busy, so its idleness isn't awaited.
     */
    fun settle(quietMs: Long = 200, timeoutMs: Long = 5000): Boolean {
        val start = System.currentTimeMillis()
        return waitUntil(timeoutMs) {
            val now = System.currentTimeMillis()
            server.inFlight == 0 && now - start >= quietMs && now - server.lastActivity >= quietMs
        }
    }

    /** Screen [a] as the system brings it back (the device turned, the process ended): made anew from its saved state. */
    fun restored(a: Activity): Activity {
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, it) }
        return Robolectric.buildActivity(a.javaClass, a.intent).setup(state).get().also { settle() }
    }

    /** The MAIN/LAUNCHER activity of the manifest, started as a launcher starts it. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        ?: throw AssertionError("The manifest declares no MAIN/LAUNCHER activity: nothing to start")

    /** Creates, starts and resumes the activity the intent names, then lets its first calls land. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent = launcherIntent()): Activity {
        val name = intent.component!!.className
        val cls = try { Class.forName(name) as Class<out Activity> } catch (e: ClassNotFoundException) {
            throw AssertionError("$name is declared in the manifest but not in the build yet (build/exclude.txt)")
        }
        return Robolectric.buildActivity(cls, intent).setup().get().also { current = it; settle() }
    }

    /** The activity launched last. */
    var current: Activity? = null

    /**
     * The next activity the app started, launched as the system would; null when it started none.
     * The system's permission dialog is answered as a user who allows.
     */
    fun followNext(): Activity? {
        settle()
        val next = shadowOf(app).nextStartedActivity ?: return null
        if (next.component == null) {
            val asking = current!!
            val request = shadowOf(asking).lastRequestedPermission
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            return followNext()
        }
        // the app's own permission screen asks the system and finishes: the screen after it follows
        return launch(next).takeUnless { it is RequestPermissionActivity } ?: followNext()
    }

    /** A picture in the device's gallery (a JPEG file). */
    fun pictureFile(): File = File(app.cacheDir, "gallery_${System.nanoTime()}.jpg").apply {
        outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** What the system's media reader finds in the video file at path (Robolectric's decodes none): 5 s, 720x1280, a first frame. */
    fun videoMetadata(path: String) {
        for (source in listOf(DataSource.toDataSource(path), DataSource.toDataSource(app, Uri.fromFile(File(path))))) {
            mapOf(METADATA_KEY_DURATION to "5000", METADATA_KEY_VIDEO_WIDTH to "720", METADATA_KEY_VIDEO_HEIGHT to "1280")
                .forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(source, k, v) }
            ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888))
        }
    }

    /** Answers the system picker that the activity opened last with the file, as a user picks it. */
    fun pick(a: Activity, file: File) {
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    /** The texts a user sees on the activity (TextViews shown, hints of empty fields), the dialog on top and the last toast. */
    fun texts(a: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) (v.text?.takeIf { it.isNotBlank() } ?: v.hint?.takeIf { it.isNotBlank() })?.let { out.add(it.toString().trim()) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { out.add("[dialog]"); walk(it) }
        ShadowToast.getTextOfLatestToast()?.let { out.add("[toast] $it") }
        return out
    }

    /** Draws the activity's window into target/screenshots/<name>.png (real pixels under @GraphicsMode(NATIVE)). */
    fun screenshot(a: Activity, name: String): File {
        val root = a.window.decorView
        if (root.width == 0) {
            val dm = a.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val f = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }
}
