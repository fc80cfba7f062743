/*
 * Provides Android view helpers: a shared LiveData for the top system-window inset, lookup of the
 * Activity, FragmentActivity and LifecycleOwner behind a View, Glide image loading, keyboard
 * control, inflation and RecyclerView scrolling to the last item. The lifecycle-owner lookup maps
 * every attached fragment's view, walks up the parents of the given view to find the nearest
 * fragment, and otherwise falls back to the activity. The status bar height is read once from
 * system resources and cached. It seeds the inset LiveData until a positive measured value
 * replaces it.
 */
package com.rendalia.tianmi.tools.others

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil

/**
 * Top inset in pixels; null until initializedSystemWindowInsets or updateSystemWindowInsetsTop
 * assigns it, and assigning value means the setter must run on the main thread.
 */
val systemWindowInsetsTop = MutableLiveData<Int>()

/**
 * Seeds the value only when it is still null, so a later call never overwrites an inset already
 * measured.
 */
fun initializedSystemWindowInsets() {
    if (systemWindowInsetsTop.value == null) {
        log("initializedSystemWindowInsets ${getStatusBarHeight()}")
        systemWindowInsetsTop.value = getStatusBarHeight()
    }
}

/**
 * Ignores zero or negative values and skips an equal value so observers are not notified again;
 * with 72 stored, 72 and 0 return early while 80 is set.
 */
fun updateSystemWindowInsetsTop(value: Int) {
    log("updateSystemWindowInsetsTop $value")
    if (value <= 0) return
    val value1 = systemWindowInsetsTop.value
    if (value1 != null && value1 == value) return
    systemWindowInsetsTop.value = value
}

/**
 * Unwraps ContextWrapper layers of the view's context; if none is an Activity, it casts the top
 * entry of Activities instead.
 */
val View.activity: Activity
    get() = getActivity(context) ?: Activities.get().top as Activity

val View.fragmentActivity: FragmentActivity?
    get() = activity as? FragmentActivity

/**
 * These JvmName forms give Java callers plain functions without clashing with the getters
 * generated for the extension properties.
 */
@JvmName("getActivityFn")
fun View.getActivity(): Activity = activity

@JvmName("getFragmentActivityFn")
fun View.getFragmentActivity(): FragmentActivity? = fragmentActivity

@JvmName("getLifecycleOwnerFn")
fun View.getLifecycleOwner(): LifecycleOwner? = lifecycleOwner

@JvmName("getSystemWindowInsetsTopFn")
fun getSystemWindowInsetsTop(): MutableLiveData<Int> = systemWindowInsetsTop

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Prefers the nearest enclosing fragment's viewLifecycleOwner so observers end with that
 * fragment's view; null when the activity is not a FragmentActivity.
 */
val View.lifecycleOwner: LifecycleOwner?
    get() = (activity as? FragmentActivity)?.let { activity ->
        findSupportFragment(this, activity)?.viewLifecycleOwner ?: activity
    }

/**
 * Scratch map reused by every lookup and cleared before and after each one, so no view or fragment
 * stays referenced between calls.
 */
private val tempViewToSupportFragment = ArrayMap<View, Fragment>()

// Walks up from the target view until a view owned by a fragment is found or the content root is reached.
private fun findSupportFragment(target: View, activity: FragmentActivity): Fragment? {
    tempViewToSupportFragment.clear()
    findAllSupportFragmentsWithViews(
        activity.supportFragmentManager.fragments,
        tempViewToSupportFragment
    )

    val root = activity.findViewById<View>(android.R.id.content)
    var result: Fragment? = null
    var current = target
    // Because the walk goes upward from the target, the first match is the deepest fragment whose
    // view contains it; if the target is the content root itself, the loop never runs and null is
    // returned.
    while (current != root) {
        result = tempViewToSupportFragment[current]
        // Also stops when the parent is not a View, such as at the top of a window, leaving null.
        if (result != null || current.parent !is View) {
            break
        }
        current = current.parent as View
    }
    tempViewToSupportFragment.clear()
    return result
}

/**
 * Adds each fragment that has a view, then recurses into its child fragments, so nested fragments
 * are mapped too.
 */
private fun findAllSupportFragmentsWithViews(
    topLevelFragments: Collection<Fragment?>?,
    result: MutableMap<View, Fragment>
) {
    if (topLevelFragments == null) {
        return
    }
    for (fragment in topLevelFragments) {
        if (fragment?.view == null) {
            continue
        }
        result[fragment.view!!] = fragment
        findAllSupportFragmentsWithViews(fragment.childFragmentManager.fragments, result)
    }
}

/**
 * Recurses through baseContext until an Activity appears or a context is neither an Activity nor a
 * wrapper.
 */
private fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    } else if (context is Activity) {
        return context
    } else if (context is ContextWrapper) {
        return getActivity(context.baseContext)
    }
    return null
}

/**
 * One CircleCrop instance, created on first use and shared by all callers.
 */
val transformCropCircle: CircleCrop by lazy { CircleCrop() }

@JvmName("getTransformCropCircleFn")
fun getTransformCropCircle(): CircleCrop = transformCropCircle

/**
 * A null or empty url becomes "" so load shows the placeholder; otherwise height defaults to width
 * for a square thumbnail.
 */
fun ImageView.loadThumbnails(
    url: String?,
    width: Int, height: Int = width, quality: Int = 75, type: Int = 8,
    placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null
) {
    load(
        if (url.isNullOrEmpty()) "" else OSSImageUtil.thumbnail(
            url,
            width,
            height,
            quality,
            type
        ),
        placeHolder,
        errorHolder,
        transformation
    )
}

fun ImageView.load(url: String?, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) {
    log("image load $url")
    // Without a url no Glide request is made; the placeholder, or a transparent colour, is set
    // directly.
    if (url.isNullOrEmpty()) {
        setImageResource(placeHolder ?: R.color.transparent)
        return
    }
    var options = RequestOptions()
    // The error image is set only together with a placeholder and defaults to that placeholder.
    placeHolder?.let { options = options.placeholder(it).error(errorHolder ?: it) }
    transformation?.let { options = options.transform(it) }
    context.let { activity ->
        if (activity is Activity) {
            // Skips loading into a finishing or destroyed activity; non-activity contexts load
            // through appContext instead.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            Glide.with(this)
                .load(url).apply(options)
                .into(this)
        } else Glide.with(appContext)
            .load(url).apply(options)
            .into(this)
    }
}

/**
 * Same options as the url form, but without the activity-state check.
 */
fun ImageView.load(resId: Int, placeHolder: Int? = null, errorHolder: Int? = null, transformation: Transformation<Bitmap>? = null) {
    var options = RequestOptions()
    placeHolder?.let { options = options.placeholder(it).error(errorHolder ?: it) }
    transformation?.let { options = options.transform(it) }
    Glide.with(this)
        .load(resId).apply(options)
        .into(this)
}

fun Context.resolveThemeAttribute(resId: Int): Int {
    val typeValue = TypedValue()
    this.theme.resolveAttribute(resId, typeValue, true)
    // resourceId is 0 when the attribute resolves to a plain value rather than a resource
    // reference.
    return typeValue.resourceId
}

fun Activity.openKeyBoard(view: View): Boolean {
    // Returns false when the input method service is not available.
    return (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) ?: false
}

fun Activity.closeKeyBoard(): Boolean {
    return (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        window.decorView.applicationWindowToken, 0) ?: false
}

fun Fragment.closeKeyBoard(): Boolean {
    val view = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Returns false when the fragment has no view or no activity.
    return view?.hideSoftInputFromWindow(this.view?.applicationWindowToken ?: return false, 0) ?: false
}

/** The static call form: inflate(parent, resId). */
@JvmName("inflateIn")
fun inflate(parent: ViewGroup, resId: Int): View = parent.inflate(resId)

infix fun ViewGroup.inflate(resId: Int): View {
    // attachToRoot is false: the parent supplies layout params, but the caller must add the view.
    return LayoutInflater.from(context).inflate(resId, this, false)
}

fun RecyclerView?.keepSmoothScrollToBottom() {
    if (this == null) return
    val lm = layoutManager as LinearLayoutManager
    val lastCompletelyPos = lm.findLastVisibleItemPosition()
    // Follows only when idle and the last visible item is among the final two; with 10 items,
    // position 8 scrolls to 9, position 7 does not.
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        (adapter?.itemCount ?: -1).let {
            if (it <= 0) {
                return
            } else if (lastCompletelyPos > it - 3) {
                smoothScrollToPosition(it - 1)
            }
        }
    }
}

fun RecyclerView?.smoothScrollToBottom() {
    if (this == null) return
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        (adapter?.itemCount ?: -1).let {
            if (it <= 0) {
                return
            } else {
                // Unlike keepSmoothScrollToBottom, scrolls regardless of the current position.
                smoothScrollToPosition(it -1)
            }
        }
    }
}

/**
 * Cached after the first read, including 0 when the system resource is missing.
 */
private var sbHeight: Int? = null
fun getStatusBarHeight(): Int {
    sbHeight?.let { return it }
    val resourceId = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
    return (if (resourceId > 0) appContext.resources.getDimensionPixelSize(resourceId) else 0).also { sbHeight = it }
}

fun RecyclerView?.trySmoothScrollToBottom() {
    if (this == null) {
        return
    }
    if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        val itemCount = this.adapter?.itemCount ?: -1
        // Same rule as smoothScrollToBottom: only when idle and with at least one item.
        if (itemCount > 0) {
            this.smoothScrollToPosition(itemCount - 1)
        }
    }
}
