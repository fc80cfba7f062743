/*
 * A tip view that fades in on show() and, after ten seconds, on dismiss() or when detached from
 * its window, fades out and then collapses to GONE. One hideTask timer is shared by both methods:
 * show() restarts it and dismiss() cancels it.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class InviteTipPopView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
	
	private var hideTask: Disposable? = null
	
	init {
		LayoutInflater.from(context).inflate(R.layout.pop_live_invite, this)
		// It starts transparent and invisible so that the first show() fades in from nothing,
		// while edit mode keeps it visible for layout previews.
		alpha = 0f
		visibility = View.INVISIBLE
		if (isInEditMode) {
			visibility = View.VISIBLE
		}
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		dismiss()
	}
	
	fun show() {
		visibility = View.VISIBLE
		// drop the hide listener left over from a previous dismiss()
		animate().alpha(1f).setDuration(300).setListener(null).start()
		// Disposing the old timer means repeated show() calls push the auto-hide back to ten
		// seconds after the latest call.
		hideTask?.dispose()
		hideTask =
			Observable.timer(10, TimeUnit.SECONDS).subscribeOnIO().observeOnMain()
				.doOnNext { dismiss() }.subscribe()}
	
	fun dismiss() {
		hideTask?.dispose()
		animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				visibility = View.GONE
			}
		}).start()
	}
	
}
