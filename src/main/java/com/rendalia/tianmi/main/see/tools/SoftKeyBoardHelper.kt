/*
 * Detects the soft keyboard showing or hiding by comparing the window's visible frame height on
 * each global layout with the last height it accepted. init attaches one layout listener to an
 * activity's decor view, and release detaches it. Each layout pass runs checkLayoutChanged, which
 * calls the registered listeners and the onChange hook, and saves a shown height into
 * SPSoftKeyBoard. The companion forwards to one lazily built shared instance whose onChange posts
 * SoftKeyBoardShowEvent or SoftKeyBoardHideEvent.
 */
package com.rendalia.tianmi.main.see.tools

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.rendalia.tianmi.tools.others.postEvent

/**
 * 软键盘弹出/收起监听：比较窗口可见高度与根布局高度。One per screen (init/release), or the shared
 * one of the live room (the companion's functions, which also post SoftKeyBoardShow/HideEvent).
 */
class SoftKeyBoardHelper {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private var rootView: View? = null
    /**
     * Visible frame height at the last accepted change; 0 means there is no baseline yet, so the
     * next check only records one.
     */
    private var visibleHeight = 0
    /**
     * Height of the last shown keyboard, reported again on hide, because a hide is measured as the
     * frame growing.
     */
    private var keyboardHeight = 0
    private val listeners = mutableListOf<OnSoftKeyBoardChangeListener>()
    /**
     * Kept in a field so that release removes the very instance that init added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkLayoutChanged() }
    internal var onChange: ((Boolean, Int) -> Unit)? = null

    fun init(activity: Activity) {
        // Detaches from any earlier decor view first, so one helper never listens to two windows.
        release()
        rootView = activity.window.decorView.also { it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener) }
    }

    fun register(listener: OnSoftKeyBoardChangeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregister(listener: OnSoftKeyBoardChangeListener) {
        listeners.remove(listener)
    }

    fun release() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rootView = null
        // Clearing the baseline makes the first check after a new init record a fresh height
        // instead of comparing against the old window.
        visibleHeight = 0
    }

    fun checkLayoutChanged() {
        val view = rootView ?: return
        val r = Rect().also { view.getWindowVisibleDisplayFrame(it) }
        val height = r.height()
        // The first measurement after init only sets the baseline and reports nothing.
        if (visibleHeight == 0) {
            visibleHeight = height
            return
        }
        if (height == visibleHeight) return
        // A change of less than 200 px is a bar showing or hiding, not the keyboard.
        val diff = visibleHeight - height
        // Example: baseline 2000, frame 1200 gives diff 800, so show(800) fires and the baseline
        // becomes 1200; back at 2000 the diff is -800, so hide reports keyboardHeight 800. Diffs
        // within ±200 leave the baseline unchanged.
        if (diff > 200) {
            keyboardHeight = diff
            SPSoftKeyBoard.softKeyBoardHeight = diff
            // Iterates over a copy, so a listener can unregister itself inside its callback.
            listeners.toList().forEach { it.keyBoardShow(diff) }
            onChange?.invoke(true, diff)
            visibleHeight = height
        } else if (diff < -200) {
            listeners.toList().forEach { it.keyBoardHide(keyboardHeight) }
            onChange?.invoke(false, keyboardHeight)
            visibleHeight = height
        }
    }

    companion object {
        private val shared by lazy {
            SoftKeyBoardHelper().apply {
                onChange = { show, height -> postEvent(if (show) SoftKeyBoardShowEvent(height) else SoftKeyBoardHideEvent(height)) }
            }
        }

        fun init(activity: Activity) = shared.init(activity)
        fun register(listener: OnSoftKeyBoardChangeListener) = shared.register(listener)
        fun unregister(listener: OnSoftKeyBoardChangeListener) = shared.unregister(listener)
        fun release() = shared.release()
        /**
         * Attaches the shared helper to this activity only when it is not attached yet, then
         * measures at once.
         */
        fun checkLayoutChanged(activity: Activity) {
            if (shared.rootView == null) shared.init(activity)
            shared.checkLayoutChanged()
        }
    }
}
