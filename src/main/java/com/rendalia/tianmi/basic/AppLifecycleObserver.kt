/*
 * Reacts to pause and resume events of the lifecycle it is registered on. Pause calls
 * AppLifecycle.onStop, pauses quick matching and releases the global fake-invite task. Resume
 * calls AppLifecycle.onStart, resumes quick matching and processes pending one-to-one invites.
 * Both paths end by writing the event name to three logs.
 */
package com.rendalia.tianmi.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.rendalia.tianmi.main.t1v1.T1v1QuickMatchHelper
import com.rendalia.tianmi.main.t1v1.utils.FakeInviteHelper
import com.rendalia.tianmi.main.t1v1.utils.T1v1BeInvitedHelper
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.logger.RongLogManager
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

class AppLifecycleObserver : LifecycleObserver {


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() {
        AppLifecycle.onStop()
        T1v1QuickMatchHelper.onAppPause()
        FakeInviteHelper.releaseGlobalFakeTask()
        log("AppLifecycleObserver onAppPause ")
        RongLogManager.record("onAppPause")
        LiveLogManager.recordUI("onAppPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        AppLifecycle.onStart()
        T1v1QuickMatchHelper.onAppResume()
        T1v1BeInvitedHelper.tryProcessT1v1InviteWhenUserEnterApp()
        // The fake-invite task is restarted only when the current user's gender field equals 1,
        // while every pause releases it regardless of gender.
        if (self().gender == 1)  FakeInviteHelper.startGlobalFakeTaskByOpenMainPage()
        log("AppLifecycleObserver onAppResume")
        RongLogManager.record("onAppResume")
        LiveLogManager.recordUI("onAppResume")
    }
}
