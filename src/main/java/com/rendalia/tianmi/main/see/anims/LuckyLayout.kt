/*
 * Shows one lucky entry from a list, with a count badge, a live countdown and a get state once the
 * countdown ends. display sorts the list, binds the first entry and starts two RxJava tasks: a
 * one-second ticker that redraws the countdown and a one-shot timer that reports expiry through
 * the caller's callback. Both tasks are held in fields, so each display call replaces the earlier
 * ones, and release or detaching from the window disposes them and hides the view.
 */
package com.rendalia.tianmi.main.see.anims

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.im.IMRoomLuckyInfosBean
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.layout_live_lucky.view.*
import java.util.Collections
import java.util.concurrent.TimeUnit

class LuckyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_lucky, this)
        visibility = View.INVISIBLE
    }

    private var timeTask: Disposable? = null

    private var expireTask: Disposable? = null

    fun display(data: List<IMRoomLuckyInfosBean>, callback: (IMRoomLuckyInfosBean, isExpired: Boolean) -> Unit) {
        // Sorts the caller's list in place with SORT_START_TIMESTAMP, so the entry bound below is
        // the first one in that order.
        Collections.sort(data, IMRoomLuckyInfosBean.SORT_START_TIMESTAMP)
        val count = data.size
        count.let {
            // The badge shows only for two or more entries; an empty list sets its text to 0 and
            // then falls through to release.
            this.count.visibility = if (it > 1) View.VISIBLE else View.GONE
            this.count.text = it.toString()
        }
        data.firstOrNull()?.let { bean ->
            visibility = View.VISIBLE
            setOnClickCallback {
                callback(bean, false)
            }
            startCountdown(bean)
            startExpire(bean, callback)
        } ?: run {
            release()
        }
    }

    private fun refreshCountdown(luck: IMRoomLuckyInfosBean) {
        // Reads luck.countdown on each tick, so the text changes only as that value does; at zero
        // or below, the get view replaces the countdown and the ticker stops itself.
        if (luck.countdown > 0L) {
            countdown.visibility = View.VISIBLE
            countdown.text = TimeDateUtils.getFormatHMS(luck.countdown)
            get.visibility = View.GONE
        } else {
            countdown.visibility = View.GONE
            countdown.text = ""
            get.visibility = View.VISIBLE
            timeTask?.dispose()
        }
    }

    private fun startCountdown(luck: IMRoomLuckyInfosBean) {
        // Draws once right away, because interval emits its first value only after one second.
        refreshCountdown(luck)
        timeTask?.dispose()
        timeTask = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    log("$this interval startCountdown onNext $it")
                    refreshCountdown(luck)
                }
                .subscribe()
    }

    private fun startExpire(luck: IMRoomLuckyInfosBean, callback: (IMRoomLuckyInfosBean, isExpired: Boolean) -> Unit) {
        expireTask?.dispose()
        // Fires once, expireTime plus 10 ms after this call (an expireTime of 5000 gives 5010 ms),
        // and then reports the entry with isExpired set to true.
        expireTask = Observable.timer(luck.expireTime + 10, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    callback(luck, true)
                }
                .subscribe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release() {
        timeTask?.dispose()
        expireTask?.dispose()
        visibility = View.GONE
        setOnClickListener(null)
    }
}
