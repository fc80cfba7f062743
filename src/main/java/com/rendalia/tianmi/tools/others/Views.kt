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

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.tools.ImageCached

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Cached after the first lookup; stays null until getStatusBarHeight runs.
 */
private var sbHeight: Int? = null

fun getStatusBarHeight(): Int {
    sbHeight?.let { return it }
    val resourceId: Int = appContext.resources.getIdentifier("status_bar_height", "dimen",
            "android")
    // A missing status_bar_height dimen caches 0, and later calls return that 0 without asking
    // again.
    sbHeight = (if (resourceId > 0) appContext.resources.getDimensionPixelSize(resourceId) else 0)
    return sbHeight!!
}

/**
 * Observers see the top inset in pixels; it starts null until initializedSystemWindowInsets or a
 * positive update sets it.
 */
val systemWindowInsetsTop = MutableLiveData<Int>()

fun initializedSystemWindowInsets() {
    // Only seeds the value once, so a real inset already posted is not overwritten by the resource
    // height.
    if (systemWindowInsetsTop.value == null) {
        log("initializedSystemWindowInsets ${getStatusBarHeight()}")
        systemWindowInsetsTop.value = getStatusBarHeight()
    }
}

fun updateSystemWindowInsetsTop(value: Int) {
    log("updateSystemWindowInsetsTop $value")
    if (value <= 0) {
        // 小于等于0的都忽略
        return
    }
    // Skips equal values so observers are not woken for an unchanged inset.
    systemWindowInsetsTop.value?.let {
        if (it == value) {
            return
        }
    }
    // Assigning value must run on the main thread, as MutableLiveData.setValue requires.
    systemWindowInsetsTop.value = value
}

fun View.getActivity(): Activity {
    // Falls back to the top activity from Activities when the view's context chain holds no
    // Activity; the cast fails if that top is null.
    return getActivity(context) ?: Activities.get().top as Activity
}

fun View.getFragmentActivity(): FragmentActivity? {
    return getActivity() as? FragmentActivity
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found or the chain ends.
 */
private fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    } else {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
    }

    return null
}

/**
 * Replaces any existing click listener; throttleFirst passes the first click and drops the rest
 * inside interval, e.g. with 1000, taps at 0, 400 and 1200 ms fire at 0 and 1200.
 */
fun View.setOnClickCallback(interval: Long = 1000, callback: ((View) -> Unit)) {
    if (!isClickable) {
        isClickable = true
    }
    if (!isFocusable) {
        isFocusable = true
    }
    Observable.create<View> { emitter ->
        setOnClickListener { emitter.onNext(it) }
    }
            .throttleFirst(interval, TimeUnit.MILLISECONDS) // 波动间隔，单位：毫秒
            .doOnNext {
                callback(it)
            }
            .doOnError {
                // Errors are only printed; after an error the stream ends and later clicks are
                // ignored.
                it.printStackTrace()
            }
            .subscribe()
}

fun ImageView.loadThumbnails(
        url: String?,
        width: Int,
        height: Int = width,
        quality: Int = 75,
        type: Int = 8,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes errorHolder: Int? = null,
        transformation: Transformation<Bitmap>? = null
) {

    // A null or empty url stays empty so load() shows the placeholder instead of asking
    // ImageCached for a thumbnail.
    var loadResult = ""
    if (url.isNullOrEmpty()) {
        loadResult = ""
    } else {
        loadResult = ImageCached.thumbnail(url, width, height, quality, type)
    }

    this.load(loadResult, placeHolder, errorHolder, transformation)
}

fun RecyclerView?.trySmoothScrollToBottom() {
    if (this == null) {
        return
    }
    // Only scrolls when idle so an ongoing fling or drag is not interrupted.
    if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        // -1 for a missing adapter keeps the itemCount > 0 check false.
        val itemCount = this.adapter?.itemCount ?: -1
        if (itemCount > 0) {
            this.smoothScrollToPosition(itemCount - 1)
        }
    }
}

fun ImageView.load(
        url: String?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes errorHolder: Int? = null,
        transformation: Transformation<Bitmap>? = null
) {

    log("image load $url")

    if (url.isNullOrEmpty()) {
        // Without a placeholder the view is cleared to transparent rather than keeping an older
        // image.
        setImageResource(placeHolder ?: R.color.transparent)
        return
    }

    var builder = Glide.with(this).load(url)
    // RequestOptions are built only when at least one option is given; otherwise Glide's defaults
    // apply.
    if ((placeHolder != null)
            || (errorHolder != null)
            || (transformation != null)) {
        var options = RequestOptions()
        placeHolder?.let {
            options.placeholder(it)
        }
        errorHolder?.let {
            options.error(it)
        }
        transformation?.let {
            options.transform(it)
        }
        builder.apply(options)
    }
    builder.into(this)
}

fun ImageView.load(
        @DrawableRes resId: Int,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes errorHolder: Int? = null,
        transformation: Transformation<Bitmap>? = null
) {
    val builder = Glide.with(this).load(resId)
    if ((placeHolder != null)
            || (errorHolder != null)
            || (transformation != null)) {
        var options = RequestOptions()
        placeHolder?.let {
            options.placeholder(it)
        }
        errorHolder?.let {
            options.error(it)
        }
        transformation?.let {
            options.transform(it)
        }
        builder.apply(options)
    }
    builder.into(this)
}

fun Context.resolveThemeAttribute(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    //这一行代码就是解析标签的属性所在
    this.theme.resolveAttribute(resId, typedValue, true)
    // Returns 0 when the attribute does not resolve to a resource.
    return typedValue.resourceId
}

fun Activity.closeKeyBoard(): Boolean {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Returns false when the input method service is unavailable.
    return inputMethodManager?.hideSoftInputFromWindow(this.window.decorView.applicationWindowToken, 0)
            ?: false
}

fun Fragment.closeKeyBoard(): Boolean {
    val inputMethodManager = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return false
    // A fragment with no view yet, or already destroyed, has no token, so false is returned.
    val token = this.view?.applicationWindowToken ?: return false
    return inputMethodManager.hideSoftInputFromWindow(token, 0)
}

fun ViewGroup.inflate(resId: Int): View {
    // attachToRoot is false: the parent only supplies layout params and the caller must add the
    // view itself.
    return LayoutInflater.from(this.context).inflate(resId, this, false)
}
