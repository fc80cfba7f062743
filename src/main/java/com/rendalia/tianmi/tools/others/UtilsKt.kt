package com.rendalia.tianmi.tools.others

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.exifinterface.media.ExifInterface

import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiManager
import com.rendalia.tianmi.basic.api.ApiService
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.PersonalDetailBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.msg.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.encrypted.AESEncryptUtils
import com.rendalia.tianmi.tools.encrypted.AsymmetricEncryptUtils
import com.rendalia.tianmi.tools.encrypted.Base64EncryptUtils
import com.google.gson.JsonElement

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

fun getAppContext(): Context {
    return App.context!!
}

// Logging is disabled; messages are discarded.
fun log(message: String, tag: String = "debug_Test") {
}

fun getString(@StringRes id: Int): String {
    val string = getAppContext().getString(id)
    return string
}

fun getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(getAppContext(), id)
}

fun getColor(color: String): Int {
    return ImageCached.getColor(color)
}

fun dpToPx(dpValue: Int): Int {
  return  ImageCached.dp2px(dpValue)
}

fun dpToPx(dpValue: Int, customViewContext: android.content.Context): Int {
   return ImageCached.dp2px(dpValue, customViewContext)
}

/**
 * The width is cached on first use, so a later rotation or resize is not reflected.
 */
private var sw: Int? = null
fun getScreenWidth(): Int {
    if (null != sw) {
        return sw!!
    }
    sw = getAppContext().resources.displayMetrics.widthPixels
    return sw ?: 0
}

/**
 * Like the width, the height is cached once and not refreshed afterwards.
 */
private var sh: Int? = null
fun getScreenHeight(): Int {
    if (null != sh) {
        return sh!!
    }
    sh = getAppContext().resources.displayMetrics.heightPixels
    return sh ?: 0
}

fun getDrawable(@DrawableRes drawableRes: Int, scale: Float = 1f): Drawable? {
    val drawable = ContextCompat.getDrawable(getAppContext(), drawableRes)
    // Bounds must be set here, because a drawable with empty bounds draws nothing in compound
    // drawables and spans. Example: a 40x20 drawable at scale 1.5 gets bounds of 60x30.
    drawable?.setBounds(0, 0, (drawable.minimumWidth * scale).toInt(), (drawable.minimumHeight * scale).toInt())
    return drawable
}

/**
 * Only String, Int, Boolean, Long and Float are accepted; any other type throws before anything is
 * written. apply() commits asynchronously, but reads in the same process see the new value at
 * once.
 */
fun spWrite(key: String, value: Any, folder: String = "yolive") {
    log("spWrite folder $folder key $key value $value")
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    with(sharedPref.edit()) {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("not support value $value")
        }
        apply()
    }
}

/**
 * This never returns null. With no logged-in user it returns a fresh default bean, so callers
 * cannot tell "no user" apart from empty fields.
 */
fun self(): PersonalDetailBean {
    val self = AppUserViewModel.get().self()
    if (null == self) {
        log("self is null. return empty user")
        return PersonalDetailBean()
    }
    return self
}

fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

fun isLayoutRtl(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(LanguageUtils.getAppLocale()) ==
            View.LAYOUT_DIRECTION_RTL
}

fun colorSpanny(text: String?,
                color: String? = "#FFFFFF") : Spanny {
    if (null == text) {
        return Spanny()
    }
    var safeColor = color ?: "#FFFFFF"
    // This only checks for the #RRGGBB shape, so alpha forms like #AARRGGBB fall back to white. A
    // non-hex body can still fail to parse, which the catch handles.
    if (safeColor.length != 7 || !safeColor.startsWith("#")) {
        safeColor = "#FFFFFF"
    }
    return try {
        Spanny().append(text, ForegroundColorSpan(getColor(safeColor)))
    } catch (e: Exception) {
        Spanny().append(text, ForegroundColorSpan(getColor("#FFFFFF")))
    }
}

fun safelyColor(color: String?): String {
    var safeColor = color ?: "#FFFFFF"
    if (safeColor.length != 7 || !safeColor.startsWith("#")) {
        safeColor = "#FFFFFF"
    }
    // This parse only validates the string; the result is discarded and the original string is
    // kept.
    try {
        Color.parseColor(safeColor)
    } catch (e: Exception) {
        safeColor = "#FFFFFF"
    }
    return safeColor
}

fun spReadString(key: String, folder: String = "yolive"): String? {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getString(key, null)
    log("spReadString folder $folder key $key value $value")
    return value
}

fun spReadInt(key: String, defaultValue: Int = 0,
              folder: String = "yolive"): Int {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getInt(key, defaultValue)
    log("spReadInt folder $folder key $key value $value")
    return value
}

fun spReadFloat(key: String, defaultValue: Float = 0f,
                folder: String = "yolive"): Float {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getFloat(key, defaultValue)
    log("spReadFloat folder $folder key $key value $value")
    return value
}

fun spReadBoolean(key: String,
                  defaultValue: Boolean = false,
                  folder: String = "yolive"): Boolean {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getBoolean(key, defaultValue)
    log("spReadBoolean folder $folder key $key value $value")
    return value
}

fun spReadLong(key: String,
               defaultValue: Long = 0L,
               folder: String = "yolive"): Long {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getLong(key, defaultValue)
    log("spReadBoolean folder $folder key $key value $value")
    return value
}

fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
    if (null == json) {
        return null
    }
    var result: T? = null
    try {
        result = Injections.gson.fromJson(json, classOfT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun <T> fromJson(json: String?, typeOfT: Type): T? {
    if (null == json) {
        return null
    }
    var result: T? = null
    try {
        result = Injections.gson.fromJson<T>(json, typeOfT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun <T> fromJson(jsonElement: JsonElement?, typeOfT: Type): T? {
    if (null == jsonElement) {
        return null
    }
    var result: T? = null
    try {
        result = Injections.gson.fromJson<T>(jsonElement, typeOfT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * A null input gives an empty string, not the JSON literal "null".
 */
fun toJson(src: Any?): String {
    if (null == src) {
        return ""
    }
    val json = Injections.gson.toJson(src)
    return json
}

fun decrypt(aseSignature: String, rsaSignature: String): String? {
    try {
        // The RSA layer yields the AES key as UTF-8 bytes, and that key then decrypts
        // aseSignature. Any failure, including bad Base64, returns null instead of throwing.
        val b = AsymmetricEncryptUtils.decryptByPublicKeyForSpilt(Base64EncryptUtils.decode(rsaSignature), Base64EncryptUtils.decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJldWo2tRIj5uXLoG1zy/xDGBx0CCd3Ui9VZuRe0C5/J62b4SvP48AEm3gZI3rSMYaSWrccMEVz+WDn0j0BE6ykCAwEAAQ=="))
        return AESEncryptUtils.decode(aseSignature, b.toString(charset("UTF-8")))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun showToast(@StringRes resId: Int) {
    ToastHelper.showToast(resId)
} 

/**
 * This returns null when nothing was shown and Unit otherwise, so callers can chain it with ?:.
 */
fun showToast(message: String?): Unit? {
    if (null == message) {
        return null
    }
    ToastHelper.showToast(message)
    return Unit
}

fun getApi(): ApiService = ApiManager.get().api()

fun runOnStoreThread(block: () -> Unit): Disposable {
    return Observable.fromCallable {
        block.invoke()
    }
            .subscribeOn((Injections.workScheduler))
            .subscribe()
}

fun runOnIOThread(block: () -> Unit): Disposable {
    return Observable.fromCallable {
        block.invoke()
    }
            .subscribeOnIO()
            .subscribe()
}

/**
 * On the main thread the block runs synchronously before this returns; from any other thread it is
 * posted and runs later.
 */
fun runOnUIThread(block: () -> Unit) {
    if (isMainThread()) {
        block.invoke()
    } else {
        Injections.mainHandler.post {
            block.invoke()
        }
    }
}

/**
 * When either input is null the callback is never invoked. Otherwise decryption runs off the main
 * thread and the result, possibly null, is delivered on the UI thread.
 */
fun asyncDecrypt(aseSignature: String?, rsaSignature: String?,
                 callback: (String?) -> Unit) {
    if (null == aseSignature || null == rsaSignature) {
        return
    }
    runOnIOThread {
        val decryptStr = decrypt(aseSignature, rsaSignature)
        runOnUIThread {
            callback.invoke(decryptStr)
        }
    }
}

/**
 * A string exactly length long is still cut and gets ".." added. A negative length throws from
 * substring.
 */
fun ellipsizeEnd(value: String?, length: Int): String {
    if (null == value) {
        return ""
    }
    if (value.length < length) {
        return value
    }
    return "${value.substring(0, length)}.."
}

// Only queries the test domain flag; the block is not run.
fun runOnTestEnv(block: () -> Unit) {
    DevHelper.isTestDomain()
}

/**
 * The delay is in milliseconds. The returned Disposable is dropped, so a scheduled post cannot be
 * cancelled.
 */
fun postEventDelay(event: Any, delay: Long) {
    log("postEventDelay $delay $event")
    Observable.timer(delay, TimeUnit.MILLISECONDS)
            .doOnNext {
                postEvent(event)
            }
            .subscribe()
}

fun postEvent(event: Any) {
    log("postEvent $event")
    EventBus.getDefault().post(event)
}

fun postEventSticky(event: Any) {
    log("postEventSticky $event")
    EventBus.getDefault().postSticky(event)
}

/**
 * Treats null and 0 the same, so a nullable count or id can be checked in one call.
 */
fun Int?.isNullOrZero(): Boolean {
    if (null == this) {
        return true
    }
    if (0 == this) {
        return true
    }
    return false
}

fun Long?.isNullOrZero(): Boolean {
    if (null == this) {
        return true
    }
    if (0L == this) {
        return true
    }
    return false
}

fun calcGridViewItemAttributes(gridViewContentWidth: Int,
                               exceptItemWidth: Int,
                               itemPadding: Int,
                               minSpanCount: Int = 0): GridViewItemAttributes {
    val itemWidth = exceptItemWidth + itemPadding * 2
    // A zero result for itemWidth throws ArithmeticException here, and a spanCount of 0 (content
    // narrower than one item) throws at the division below unless minSpanCount is above 0.
    val spanCount = gridViewContentWidth / itemWidth
    if (spanCount < minSpanCount) {
        val newItemPadding = itemPadding
        // Below the minimum, the padding stays and the width shrinks so exactly minSpanCount items
        // fit. Example: content 300, item 80 and padding 10 give 3 spans; with minSpanCount 4 the
        // width is (300 - 80) / 4 = 55. A minSpanCount of 0 never reaches this branch, since
        // spanCount cannot be negative.
        val newItemWidth = (gridViewContentWidth - newItemPadding * 2 * minSpanCount) / minSpanCount
        return GridViewItemAttributes(newItemWidth,
                newItemPadding,
                minSpanCount)
    }
    // Leftover width is shared across the spans; integer division can still leave a few pixels
    // over. Example: content 320, item 80 and padding 10 give 3 spans of 100, so 20 is left over
    // and each item becomes 86 wide.
    val extraSpace = gridViewContentWidth - itemWidth * spanCount
    val extraItemWidth = extraSpace / spanCount
    val newItemWidth = exceptItemWidth + extraItemWidth
    return GridViewItemAttributes(newItemWidth, itemPadding, spanCount)
}

fun getImageSize(path: String): Size {
    val options = BitmapFactory.Options()
    // Only the bounds are decoded and no bitmap is allocated. If the file cannot be decoded,
    // outWidth and outHeight stay at -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    // EXIF rotation is read separately because the decoded bounds are the stored pixel size. At 90
    // or 270 degrees the image shows on its side, so width and height are swapped.
    val exif = ExifInterface(path)
    val orientation = exif.rotationDegrees
    return if (orientation == 90 || orientation == 270) {
        Size(options.outHeight, options.outWidth)
    } else {
        Size(options.outWidth, options.outHeight)
    }
}

fun getImageSize(file: File): Size {
    return getImageSize(file.absolutePath)
}

/**
 * The separator goes only between elements; an empty list yields an empty string.
 */
fun listToString(list: List<String>, c: String): String {
    val sb = StringBuilder()
    for (index in list.indices) {
        sb.append(list[index])
        if (index != list.size - 1) {
            sb.append(c)
        }
    }
    return sb.toString()
}

/**
 * Characters at indices 3 to 6 (positions four to seven) are replaced with asterisks. Example:
 * 13812345678 becomes 138****5678. Strings of 6 characters or fewer, and empty ones, give an empty
 * result rather than the input.
 */
fun phoneHide(phone: String): String {
    val sb = StringBuilder()
    if (!TextUtils.isEmpty(phone) && phone.length > 6) {
        for (i in phone.indices) {
            if (i in 3..6) {
                sb.append("*") //把 第4到7位设置为 * 号
            } else {
                val cc = phone[i]
                sb.append(cc)
            }
        }
    }
    return sb.toString()
}
