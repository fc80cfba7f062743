/*
 * Extension functions start Requester GET and POST calls tagged with an activity, fragment or
 * view, and cancel those tagged calls when the owner goes away. Activities and fragments are kept
 * in sets so each gets a single lifecycle observer however many requests it starts. That observer
 * cancels on a final pause or on destroy, then unregisters itself and leaves its set. Views
 * instead get a new attach-state listener per request, which cancels on window detach.
 */
package com.rendalia.tianmi.basic

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

import java.util.HashSet

/**
 * Activities that already carry a cancelling observer. An entry is held until that observer
 * removes it at a final pause or at ON_DESTROY.
 */
private val lifecycleActivities = HashSet<FragmentActivity>()
fun FragmentActivity.post(url: String): Request {
    addLifecycle(this)
    return Requester.post(url, this)
}

fun FragmentActivity.get(url: String): Request {
    addLifecycle(this)
    return Requester.get(url, this)
}

private val lifecycleFragments = HashSet<Fragment>()

fun Fragment.post(url: String): Request {
    addLifecycle(this)
    return Requester.post(url, this)
}

fun Fragment.get(url: String): Request {
    addLifecycle(this)
    return Requester.get(url, this)
}

/**
 * Each call adds its own listener, so three requests on one view add three listeners. On the first
 * detach every one of them calls cancelAll for the view and then removes itself.
 */
fun View.post(url: String): Request {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            Requester.cancelAll(v)
        }

        override fun onViewAttachedToWindow(v: View) {}
    })
    return Requester.post(url, this)
}

fun View.get(url: String): Request {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            Requester.cancelAll(v)
        }

        override fun onViewAttachedToWindow(v: View) {}
    })
    return Requester.get(url, this)
}

private fun addLifecycle(activity: FragmentActivity) {
    // Repeat requests from an already observed activity return here, so observers never stack on
    // one lifecycle.
    if (lifecycleActivities.contains(activity)) return
    lifecycleActivities.add(activity)
    // Requests are cancelled when the pause is the final one (finishing or destroyed); an
    // ordinary pause keeps them running, and destruction cancels them and drops the entry.
    activity.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            if(activity.isFinishing || activity.isDestroyed) {
                Requester.cancelAll(activity)
                activity.lifecycle.removeObserver(this)
                lifecycleActivities.remove(activity)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Requester.cancelAll(activity)
            activity.lifecycle.removeObserver(this)
            lifecycleActivities.remove(activity)
        }
    })
}

private fun addLifecycle(fragment: Fragment) {
    // Same single-registration rule as for activities, keyed on the fragment instance.
    if (lifecycleFragments.contains(fragment)) return
    lifecycleFragments.add(fragment)
    fragment.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Finishing is judged on the host activity, so a fragment removed while its activity
            // keeps running is cleaned up only at ON_DESTROY. requireActivity throws
            // IllegalStateException if the fragment has no activity at this point.
            if(fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
                Requester.cancelAll(fragment)
                fragment.lifecycle.removeObserver(this)
                lifecycleFragments.remove(fragment)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Requester.cancelAll(fragment)
            fragment.lifecycle.removeObserver(this)
            lifecycleFragments.remove(fragment)
        }
    })
}
