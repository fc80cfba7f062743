/*
 * Serves as the launch screen: onCreate stores the application context and stops early when the
 * launch intent only brought an existing task forward. Otherwise it initializes RongIMManager,
 * sets the layout, listens for window insets, turns a VIEW deep link into a sticky
 * LiveH5ToAppEvent, and then routes on. Routing reads the stored self user: without a positive id
 * and a gender of 1 or 2 it opens LoginTypesActivity, otherwise it opens IndexActivity. On both
 * routes the activity finishes itself, and finish also disposes toMainTask.
 */
package com.rendalia.tianmi.main.launcher

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.see.LiveH5ToAppEvent
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.updateSystemWindowInsetsTop
import io.reactivex.disposables.Disposable

/**
 * app启动页面
 */
class LauncherActivity : PureBaseActivity() {

    private val logger: Logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Disposed at the start of toMain and again in finish, so pending routing work is cancelled
     * whenever this screen closes.
     */
    private var toMainTask: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.setContext(this.applicationContext)

        // Returning here skips IM setup, the layout and routing, because the helper has already
        // finished this activity.
        if (LauncherHelper.checkInitialToOpen(this)) {
            return
        }
        RongIMManager.initialize()

        setContentView(R.layout.activity_launcher)

        dispatchApplyWindowInsets()

        tryProcessLiveIntents()

        // 去主界面
        toMain()
    }

    private fun tryProcessLiveIntents() {
        log("h5跳转直播间===1")
        // Only VIEW intents carry the room query; a parameter that is missing or not an integer
        // becomes 0, so roomId=abc gives liveId 0.
        if (intent.action == Intent.ACTION_VIEW) {
            log("h5跳转直播间===2")
            intent.data?.let { uri ->
                val roomId = uri.getQueryParameter("roomId")?.toIntOrNull()
                val roomNo = uri.getQueryParameter("roomNo")?.toIntOrNull()
                val roomOwnerId = uri.getQueryParameter("roomOwnerId")?.toIntOrNull()
                val roomType = uri.getQueryParameter("roomType")?.toIntOrNull()
                log("h5跳转直播间 roomId=${roomId},roomNo=${roomNo},roomOwnerId=${roomOwnerId},roomType=${roomType}")
                // Posted as sticky so that a subscriber registering later still receives the room
                // data.
                postEventSticky(
                    LiveH5ToAppEvent(
                        liveId = roomId ?: 0,
                        roomNo = roomNo ?: 0,
                        userId = roomOwnerId ?: 0,
                        type = roomType ?: 0,
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun finish() {
        super.finish()
        toMainTask?.dispose()
    }

    /**
     * @param adIntent 广告活动
     */
    private fun toMain(adIntent: Intent? = null) {
        toMainTask?.dispose()

        // Copying the launch intent keeps its action, data and extras for IndexActivity; with an
        // ad intent both start as one stack, and the ad is on top.
        val redirectMain = {
            val intent = Intent(intent).apply {
                setClass(this@LauncherActivity, IndexActivity::class.java)
            }
            when (adIntent) {
                null -> {
                    startActivity(intent)
                    log("IndexActivity start from LauncherActivity")
                }
                else -> {
                    startActivities(arrayOf(intent, adIntent))
                    log("IndexActivity start from LauncherActivity s")
                }
            }
            finish()
            intent
        }

        // 未登录
        val self = AppUserViewModel.get().self()
        log("launcher self to main id ${self?.id} phone ${self?.phone}")
        // Gender must be 1 or 2, so a user with id 5 and gender 0 still goes to login and not to
        // the main screen.
        if (self == null || self.id <= 0 || self.gender !in (1..2)) {
            startActivity(Intent(this, LoginTypesActivity::class.java))
            finish()
            return
        }
        redirectMain()

    }

    private fun dispatchApplyWindowInsets() {
        // Needs the layout set in onCreate to contain R.id.root; each dispatch stores the top
        // system inset and passes the insets on unconsumed.
        val container = findViewById<ConstraintLayout>(R.id.root)
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            updateSystemWindowInsetsTop(insets.systemWindowInsets.top)
            insets
        }
    }
}
