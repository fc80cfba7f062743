/*
 * Runs a self-repeating beat on the main thread. Each beat schedules the next one before sending,
 * so the loop survives a missing token and failed requests. Registering a listener or changing the
 * mode restarts the timer. Each reply updates a clock offset and goes to a copy of the listener
 * set.
 */
package com.rendalia.tianmi.main.personal.account

import android.os.Handler
import android.os.Looper
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.hearbeat.HeartbeatInfo
import com.rendalia.tianmi.tools.others.api

/**
 * 在线心跳 (member/reportActive, busType = the mode): every [INTERVAL] ms while someone listens or
 * a mode is set; the replies keep the server's clock ([currServerTime]) and go to the listeners.
 */
object OnlineHeartbeatHelper {
    /**
     * 10 000 ms between beats.
     */
    private const val INTERVAL = 10 * 1000L

    interface Listener {
        fun onHeartbeat(value: HeartbeatInfo)
    }

    var heartMode = HeartbeatMode.Normal
        private set

    /**
     * Server time minus local time at the last reply that carried one; 0 until then.
     */
    private var serverTimeOffset = 0L

    /** The server's time now, from the last reply's serverTime. */
    val currServerTime get() = System.currentTimeMillis() + serverTimeOffset

    /**
     * Keeps insertion order and drops duplicates, so a listener registered twice is notified once.
     */
    private val listeners = LinkedHashSet<Listener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable, so schedule() can cancel the pending beat before posting a new one.
     */
    private val beat = Runnable { heartbeat() }

    fun registerHeartbeatListener(listener: Listener) {
        listeners.add(listener)
        // Each registration pushes the next beat a full interval away.
        schedule(INTERVAL)
    }

    /** A new mode is reported at once; the same mode again waits for the next beat. */
    fun updateHeartbeatMode(mode: HeartbeatMode) {
        if (heartMode == mode) return
        heartMode = mode
        // Delay 0 still goes through the handler, so the beat runs on the main thread once the
        // current work ends.
        schedule(0)
    }

    private fun schedule(delay: Long) {
        // Removing first keeps at most one beat pending.
        handler.removeCallbacks(beat)
        handler.postDelayed(beat, delay)
    }

    private fun heartbeat() {
        // Rescheduled before any return, so a missing token skips only this beat.
        schedule(INTERVAL)
        if (SpManager.getUToken().isEmpty()) return
        api.heartbeat(heartMode.busType)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<HeartbeatInfo>>() {
                override fun onNext(t: ApiResult<HeartbeatInfo>) {
                    // e.g. serverTime 1 000 500 against local 1 000 000 gives an offset of 500. A
                    // serverTime of 0 or less keeps the old offset.
                    if (t.serverTime > 0) serverTimeOffset = t.serverTime - System.currentTimeMillis()
                    val info = t.data ?: return
                    // Iterates over a copy, so a listener may register another one during its
                    // callback without breaking the loop.
                    listeners.toList().forEach { it.onHeartbeat(info) }
                }
            })
    }
}

/**
 * 心跳类型: what the user is doing, sent as busType.
 */
enum class HeartbeatMode(val busType: Int) {
    /**
     * Sent as busType 0, 1 or 2.
     */
    Normal(0), T1v1ReceiverMatching(1), T1v1Calling(2)
}
