/*
 * Top-level helpers shared across the app, reached through the application context held by
 * App.instance. They cover resources and screen metrics, SharedPreferences reads and writes, Gson
 * JSON conversion, an RSA-then-AES decrypt, thread hopping, EventBus posting, image sizing and
 * JPEG re-encoding, and small string utilities. Work that must not block runs through
 * runOnIOThread, which returns a Disposable, and results come back through runOnUIThread. For
 * example, asyncDecrypt chains decrypt this way, and compressImage decodes, rotates, scales and
 * writes its file the same way. Many helpers also have an extension form whose @JvmName keeps its
 * JVM signature apart from the plain function.
 */
package com.rendalia.tianmi.tools.others

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.graphics.Color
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiManager
import com.rendalia.tianmi.basic.api.ApiService
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.widgets.Spanny
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.ToastUtil
import com.rendalia.tianmi.tools.encrypted.AESEncryptUtils
import com.rendalia.tianmi.tools.encrypted.AsymmetricEncryptUtils
import com.rendalia.tianmi.tools.encrypted.Base64EncryptUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.math.min
import kotlin.random.Random

fun getAppContext(): Context = App.instance

@get:JvmName("appContextValue")
val appContext: Context get() = getAppContext()

fun getApi(): ApiService = ApiManager.get().api()

@get:JvmName("apiValue")
val api: ApiService get() = getApi()

fun log(message: String, tag: String = "debug_Test") {
}

fun logE(message: String, tag: String = "debug_Test") {
}

//资源
fun getString(@StringRes id: Int): String = getAppContext().getString(id)

//颜色
fun getColor(@ColorRes id: Int) = ContextCompat.getColor(getAppContext(), id)

//颜色
fun getColor(color: String) = OSSImageUtil.getColor(color)


fun dpToPx(dpValue: Int) = OSSImageUtil.dp2px(dpValue)
/**
 * Int.dpToPx() and dpToPx(Int) both compile to a static method taking one int, so this form needs
 * its own JVM name.
 */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

fun dpToPx(dpValue: Int, customViewContext: Context) =
    OSSImageUtil.dp2px(dpValue, customViewContext)

/**
 * Holds the width from the first getScreenWidth call; every later call returns this stored value
 * and does not read displayMetrics again.
 */
private var sw: Int? = null
fun getScreenWidth(): Int {
    sw?.let {
        return it
    }
    val width = getAppContext().resources.displayMetrics.widthPixels.also {
        sw = it
    }
    return width
}

@get:JvmName("screenWidthValue")
val screenWidth: Int get() = getScreenWidth()

/**
 * Holds the first getScreenHeight result, in the same way as sw holds the width.
 */
private var sh: Int? = null
fun getScreenHeight(): Int {
    sh?.let {
        return it
    }
    return getAppContext().resources.displayMetrics.heightPixels.also {
        sh = it
    }
}


@get:JvmName("screenHeightValue")
val screenHeight: Int get() = getScreenHeight()

/** The receiver form: R.mipmap.x.getDrawable(scale). */
@JvmName("drawableOf")
fun @receiver:DrawableRes Int.getDrawable(scale: Float = 1f): Drawable? = getDrawable(this, scale)

/**
 * Bounds are set to the drawable's minimum size times scale, so the drawable can be drawn without
 * further sizing; e.g. a 48px minimum width with scale 1.5 gives a right bound of 72. A resource
 * that does not resolve returns null.
 */
fun getDrawable(@DrawableRes drawableRes: Int, scale: Float = 1f): Drawable? {
    return ContextCompat.getDrawable(getAppContext(), drawableRes)?.also l@{
        val minWidth = it.minimumWidth * scale
        val minHeight = it.minimumHeight * scale
        it.setBounds(0, 0, minWidth.toInt(), minHeight.toInt())
    }
}


/**
 * Only String, Int, Boolean, Long and Float values are accepted. Any other type throws before
 * apply() runs, so nothing from that call is written.
 */
fun spWrite(key: String, value: Any, folder: String = "yolive") {
    log("spWrite folder $folder key $key value $value")
    val sp = getAppContext().getSharedPreferences(folder, Activity.MODE_PRIVATE)
    val editor = sp.edit()
    when (value) {
        is String -> {
            editor.putString(key, value)
        }
        is Int -> {
            editor.putInt(key, value)
        }
        is Boolean -> {
            editor.putBoolean(key, value)
        }
        is Long -> {
            editor.putLong(key, value)
        }
        is Float -> {
            editor.putFloat(key, value)
        }
        else -> {
            throw java.lang.IllegalArgumentException("not support value $value")
        }
    }
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    editor.apply()
}

/**
 * When no user is available, a new empty SelfUserInfo is built on every call and is not stored
 * anywhere.
 */
fun self(): SelfUserInfo {
    val info = AppUserController.self()
    if (info != null) {
        return info
    }
    log("self is null. return empty user")
    return SelfUserInfo()
}

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * A missing key gives null, not an empty string.
 */
fun spReadString(key: String, folder: String = "yolive"): String? {
    val sp = getAppContext().getSharedPreferences(folder, Activity.MODE_PRIVATE)
    return sp.getString(key, null).also {
        log("spReadString folder $folder key $key value $it")
    }
}

fun spReadInt(key: String, defaultValue: Int = 0, folder: String = "yolive"): Int {
    val sp = getAppContext().getSharedPreferences(folder, Activity.MODE_PRIVATE)
    return sp.getInt(key, defaultValue).also {
        log("spReadInt folder $folder key $key value $it")
    }
}

fun spReadBoolean(key: String, defaultValue: Boolean = false, folder: String = "yolive"): Boolean {
    val sp = getAppContext().getSharedPreferences(folder, Activity.MODE_PRIVATE)
    return sp.getBoolean(key, defaultValue).also {
        log("spReadBoolean folder $folder key $key value $it")
    }
}

fun spReadLong(key: String, defaultValue: Long = 0, folder: String = "yolive"): Long {
    val sp = getAppContext().getSharedPreferences(folder, Activity.MODE_PRIVATE)
    return sp.getLong(key, defaultValue).also {
        log("spReadBoolean folder $folder key $key value $it")
    }
}

/**
 * A single Gson instance, built on first use by the given initializer, is shared by every fromJson
 * and toJson overload here.
 */
private val gson: Gson by lazy(UtilGsonClosure2)

/**
 * Null input returns null without parsing. Any exception from Gson is printed and turned into
 * null, so callers cannot tell bad JSON from absent JSON.
 */
fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
    json ?: return null
    return try {
        gson.fromJson(json, classOfT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}

fun <T> fromJson(json: String?, typeOfT: Type): T? {
    json ?: return null
    return try {
        gson.fromJson(json, typeOfT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The reified forms: fromJson<T>(text), fromJson<T>(jsonElement) and text.fromJson<T>(). */
@JvmName("fromJsonReified")
inline fun <reified T> fromJson(json: String?): T? = fromJson(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)

/**
 * The anonymous TypeToken subclass captures the full generic type, such as List<Foo>, which a
 * Class object alone would lose.
 */
@JvmName("fromJsonElementReified")
inline fun <reified T> fromJson(jsonElement: JsonElement?): T? = fromJson(jsonElement, object : com.google.gson.reflect.TypeToken<T>() {}.type)

@JvmName("fromJsonReifiedOf")
inline fun <reified T> String?.fromJson(): T? = fromJson(this, object : com.google.gson.reflect.TypeToken<T>() {}.type)

fun <T> fromJson(jsonElement: JsonElement?, typeOfT: Type): T? {
    jsonElement ?: return null
    return try {
        gson.fromJson(jsonElement, typeOfT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * A null source gives an empty string, not the JSON literal null.
 */
fun toJson(src: Any?): String {
    src ?: return ""
    return gson.toJson(src)
}

/**
 * 数据解密
 */
fun decrypt(aseSignature: String, rsaSignature: String): String? {

    // The embedded Base64 public key and the Base64-decoded rsaSignature go to
    // AsymmetricEncryptUtils. The returned bytes become a String in the platform default charset,
    // and that String is the key for AESEncryptUtils.decode of aseSignature. Any exception along
    // the way yields null.
    return try {

        val base64PublicKey =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJldWo2tRIj5uXLoG1zy/xDGBx0CCd3Ui9VZuRe0C5/J62b4SvP48AEm3gZI3rSMYaSWrccMEVz+WDn0j0BE6ykCAwEAAQ=="
        //公钥解密
        val oldBytes = Base64EncryptUtils.decode(base64PublicKey)
        val rawData = AsymmetricEncryptUtils.decryptByPublicKeyForSpilt(
            Base64EncryptUtils.decode(rsaSignature), oldBytes
        )

        val rawKey = String(rawData)
        //AES
        AESEncryptUtils.decode(aseSignature, rawKey)

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}

fun showToast(resId: Int) {
    ToastUtil.showToast(resId)
}

fun showToast(message: String?) = message?.let { ToastUtil.showToast(it) }

private val workThreadPool: ExecutorService by lazy(UtilWorkThreadPoolClosure2)

/**
 * Tasks are queued on the lazily created shared executor; nothing is returned, so a queued task
 * cannot be cancelled from here.
 */
fun runOnWorkThread(block: () -> Unit) {
    workThreadPool.execute(block)
}

val ioThreadPool: ExecutorService by lazy(UtilIoThreadPoolClosure2)

/**
 * The block runs inside Observable.fromCallable on the scheduler chosen by subscribeOnIO. A thrown
 * exception reaches the error consumer and is printed, and disposing the returned Disposable drops
 * the subscription.
 */
fun runOnIOThread(block: () -> Unit): Disposable {
    return Observable.fromCallable {
        block.invoke()
    }
        .subscribeOnIO()
        .subscribe({}, { it.printStackTrace() })
}

val mainHandler: Handler by lazy(UtilMainHandlerClosure2)

/**
 * On the main thread the block runs at once, inside this call. From any other thread it is queued
 * on the main Looper and runs later.
 */
fun runOnUIThread(block: () -> Unit) {
    if (isMainThread()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

fun asyncDecrypt(
    aseSignature: String?,
    rsaSignature: String?,
    callback: (decryptResult: String?) -> Unit
) {
    // If either input is null the callback is never invoked, so callers waiting on it get no
    // result at all.
    if (aseSignature == null || rsaSignature == null) {
        return
    }
    runOnIOThread {
        val result = decrypt(aseSignature, rsaSignature)
        runOnUIThread(UtilAsyncDecryptClosure1x1(callback, result))
    }
}
/**
 * Strings shorter than length are returned as they are. Otherwise the first length characters get
 * "..", so "abcde".ellipsizeEnd(5) gives "abcde..". A null receiver gives "".
 */
fun String?.ellipsizeEnd(length: Int): String {
    if (this == null) {
        return ""
    }
    if (this.length < length) {
        return this
    }
    return this.substring(0, length) + ".."
}

/**
 * Any Exception thrown by close() is swallowed, and a null stream is skipped.
 */
fun closeQuietly(stream: Closeable?) {
    try {
        stream?.close()
    } catch (e: Exception) {
    }
}

fun Int?.isNullOrZero(): Boolean = this == null || this == 0

fun Long?.isNullOrZero(): Boolean = this == null || this == 0L

inline fun <reified VM : ViewModel> View.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // When no factory producer is passed, the default factory comes from
    // UtilActivityViewModelsClosure2 built on this View. The ViewModel itself is only created on
    // the first access of the returned Lazy.
    val factoryPromise = factoryProducer ?: UtilActivityViewModelsClosure2(this)
    return ViewModelLazy(
        VM::class,
        UtilActivityViewModelsClosure(this),
        factoryPromise
    )
}

fun calcGridViewItemAttributes(
    gridViewContentWidth: Int,
    exceptItemWidth: Int,
    itemPadding: Int,
    minSpanCount: Int = 0
): GridViewItemAttributes {
    // Each column needs the item width plus padding on both sides. Example: content 1000, item
    // 100, padding 10 gives unit 120, so spanCount is 1000/120 = 8, extra is 1000 - 960 = 40, and
    // the width becomes 100 + 40/8 = 105.
    val unitWidth = exceptItemWidth + itemPadding * 2
    val spanCount = (gridViewContentWidth / unitWidth).coerceAtLeast(1)

    // With minSpanCount 10 in the same example, 8 < 10, so the width is recomputed as (1000 -
    // 10*10*2)/10 = 80, which shrinks items below the wanted width.
    if (spanCount < minSpanCount) {
        val newItemWidth = (gridViewContentWidth - itemPadding * minSpanCount * 2) / minSpanCount
        return GridViewItemAttributes(newItemWidth, itemPadding, minSpanCount)
    }
    val extra = gridViewContentWidth - spanCount * unitWidth
    val newItemWidth = exceptItemWidth + extra / spanCount

    return GridViewItemAttributes(newItemWidth, itemPadding, spanCount)
}


fun getImageSize(path: String): Size {
    val option = BitmapFactory.Options()

    // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels, so the size
    // of large files can be read cheaply.
    option.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, option)
    val exif = ExifInterface(path)
    val rotationAngle = exif.rotationDegrees

    // At an EXIF rotation of 90 or 270 degrees the stored width and height are swapped, so the
    // returned Size matches the image as displayed.
    return if (rotationAngle == 90 || rotationAngle == 270) {
        Size(option.outHeight, option.outWidth)
    } else {
        Size(option.outWidth, option.outHeight)
    }
}


fun listToString(list: List<String>, c: String): String {
    val sb = StringBuilder()
    // An empty list gives the empty range 0..-1 and so "". The separator is added only between
    // items, never after the last one.
    for (i in 0..(list.size - 1)) {
        sb.append(list[i])
        if (i == list.size - 1) {
        } else {
            sb.append(c)
        }
    }
    return sb.toString()
}

fun compressImage(path: String, quality: Int = 80, callback: (path: String?) -> Unit) {
    runOnIOThread {

        // A file that cannot be decoded reports null to the callback on the UI thread and writes
        // nothing.
        val srcBitmap = BitmapFactory.decodeFile(path)
        if (srcBitmap == null) {
            runOnUIThread { callback(null) }
            return@runOnIOThread
        }

        val exif = ExifInterface(path)
        //旋转度数
        val roAngle = exif.rotationDegrees.toFloat()

        // Rotating by the EXIF angle bakes the orientation into the pixels, because the re-encoded
        // JPEG written below carries no EXIF data.
        val matrix = Matrix().also {
            it.postRotate(roAngle)
        }

        val exifBitmap = Bitmap.createBitmap(
            srcBitmap,
            0,
            0,
            srcBitmap.width,
            srcBitmap.height,
            matrix,
            false
        )

        val shortSideLimit = 1440
        val longSideLimit = 2560
        val shortSide = min(exifBitmap.width, exifBitmap.height)
        val longSide = exifBitmap.width + exifBitmap.height - shortSide
        // The flag is true when both sides already fit within 1440 by 2560; then no scaled copy is
        // made and the rotated bitmap is written as it is.
        val needCompress = shortSide <= shortSideLimit && longSide <= longSideLimit

        val compressBitmap = if (needCompress) {
            null
        } else {
            // The smaller of the two ratios keeps both sides in bounds with the aspect ratio kept;
            // e.g. 3000x4000 gives min(0.48, 0.64) = 0.48, which is 1440x1920.
            val scale = min(shortSideLimit / shortSide.toFloat(), longSideLimit / longSide.toFloat())
            Bitmap.createScaledBitmap(
                exifBitmap,
                (exifBitmap.width * scale).toInt(),
                (exifBitmap.height * scale).toInt(),
                false
            )
        }


        // The time in milliseconds plus a random number below 100 keeps the names of temporary
        // files apart.
        val targetFile = File(
            App.instance.externalCacheDir,
            "__temp_${System.currentTimeMillis()}_${Random.nextInt(100)}.jpg"
        )
        val fileOutputStream = FileOutputStream(targetFile)
        if (compressBitmap != null) {
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
        } else {
            exifBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
        }

        // All bitmaps are recycled only after compression has finished, and the callback gets the
        // new file on the UI thread.
        fileOutputStream.close()
        compressBitmap?.recycle()
        exifBitmap.recycle()
        srcBitmap.recycle()
        runOnUIThread(
            UtilCompressImageClosure1x1(callback, targetFile)
        )

    }
}

fun Context.findTargetActivity(): Activity? {
    var context = this
    // Activity is itself a ContextWrapper, so it is checked inside the loop before unwrapping. A
    // chain that ends in a non-wrapper Context returns null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Throwable is caught, so Errors as well as Exceptions reach catchRunnable.
 */
fun tryCatchInvoke(runnable: () -> Unit, catchRunnable: (it: Throwable) -> Unit) {
    try {
        runnable.invoke()
    } catch (it: Throwable) {
        catchRunnable.invoke(it)
    }
}

fun tryCatchInvoke(runnable: () -> Unit) {
    tryCatchInvoke(runnable, UtilTryCatchInvokeClosure)
}

fun invokeAndShowInvokeTime(runnable: () -> Unit) {
    runnable.invoke()
}

/**
 * 转成md5
 */
fun CharSequence.md5(): String {
    // An empty input returns "" without hashing.
    if (this.length == 0) {
        return ""
    }
    val builder = StringBuilder("")
    tryCatchInvoke {
        val instance = MessageDigest.getInstance("MD5")
        instance.digest(this.toString().toByteArray()).forEach {
            // Masking with 0xFF stops negative bytes from sign-extending, and single hex digits
            // get a leading zero; e.g. byte 0x0A becomes "0A" after upper-casing.
            var shaHex = Integer.toHexString(it.toInt() and 0xFF)
            if (shaHex.length < 2) {
                builder.append("0")
            }
            builder.append(shaHex)
        }
    }
    return builder.toString().toUpperCase(Locale.ROOT)
}

fun runOnTestEnv(block: () -> Unit) {
}

/**
 * The check uses the app locale from LanguageUtils rather than the View's resolved layout
 * direction.
 */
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
    // Only the "#RRGGBB" form is kept; "#FFF" or "#80FFFFFF" fall back to white before parsing.
    if (safeColor.length != 7 || !safeColor.startsWith("#")) {
        safeColor = "#FFFFFF"
    }
    // A seven-character string that still fails to parse, such as "#GGGGGG", falls back to white
    // through the catch.
    return try {
        Spanny().append(text, ForegroundColorSpan(getColor(safeColor)))
    } catch (e: Exception) {
        Spanny().append(text, ForegroundColorSpan(getColor("#FFFFFF")))
    }
}

/** The receiver forms: text.colorSpanny(color) and color.safelyColor(). */
@JvmName("colorSpannyOf")
fun String?.colorSpanny(color: String? = "#FFFFFF"): Spanny = colorSpanny(this, color)

@JvmName("safelyColorOf")
fun String?.safelyColor(): String = safelyColor(this)

fun safelyColor(color: String?): String {
    var safeColor = color ?: "#FFFFFF"
    if (safeColor.length != 7 || !safeColor.startsWith("#")) {
        safeColor = "#FFFFFF"
    }
    try {
        // Parsing here only validates the string; e.g. "#ZZZZZZ" passes the length check but
        // throws, so white is returned.
        Color.parseColor(safeColor)
    } catch (e: Exception) {
        safeColor = "#FFFFFF"
    }
    return safeColor
}

fun spReadFloat(key: String, defaultValue: Float = 0f,
                folder: String = "yolive"): Float {
    val sharedPref = getAppContext().getSharedPreferences(folder, Context.MODE_PRIVATE)
    val value = sharedPref.getFloat(key, defaultValue)
    log("spReadFloat folder $folder key $key value $value")
    return value
}

/**
 * The block runs on Injections.workScheduler. No error consumer is passed to subscribe.
 */
fun runOnStoreThread(block: () -> Unit): Disposable {
    return Observable.fromCallable {
        block.invoke()
    }
            .subscribeOn((Injections.workScheduler))
            .subscribe()
}

@JvmName("ellipsizeEndOf")
fun ellipsizeEnd(value: String?, length: Int): String {
    if (null == value) {
        return ""
    }
    if (value.length < length) {
        return value
    }
    return "${value.substring(0, length)}.."
}

/**
 * Observable.timer emits on RxJava's computation scheduler by default, so postEvent runs on that
 * thread after delay milliseconds.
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

/**
 * Sticky events are also kept by EventBus and given to subscribers that register later.
 */
fun postEventSticky(event: Any) {
    log("postEventSticky $event")
    EventBus.getDefault().postSticky(event)
}

fun getImageSize(file: File): Size {
    return getImageSize(file.absolutePath)
}

/**
 * Characters at indices 3 through 6 are masked, so "13812345678" gives "138****5678". Null-safe
 * emptiness aside, inputs of 6 characters or fewer give an empty string.
 */
fun phoneHide(phone: String): String {
    val sb = StringBuilder()
    if (!TextUtils.isEmpty(phone) && phone.length > 6) {
        for (i in phone.indices) {
            if (i in 3..6) {
                sb.append("*") //把 第4到7位设置为 * 号
            } else {
                sb.append(phone[i])
            }
        }
    }
    return sb.toString()
}

// The extension forms of the helpers above, as callers write them ("#FFFFFF".getColor(),
// bean.toJson(), text.showToast(), event.postEvent()).
@JvmName("colorOf")
fun String.getColor(): Int = getColor(this)

@JvmName("toJsonOf")
fun Any?.toJson(): String = toJson(this)

@JvmName("fromJsonOf")
fun <T> String?.fromJson(classOfT: Class<T>): T? = fromJson(this, classOfT)

@JvmName("showToastOf")
fun String?.showToast() = showToast(this)

/**
 * This shares the JVM name of the String? form above; the two still differ because one takes an
 * int and the other a String.
 */
@JvmName("showToastOf")
fun Int.showToast() = showToast(this)

/**
 * The receiver becomes the preference key, so "token".spWrite(value) writes value under "token".
 */
@JvmName("spWriteOf")
fun String.spWrite(value: Any, folder: String = "yolive") = spWrite(this, value, folder)

@JvmName("logOf")
fun String.log() = log(this)

@JvmName("postEventOf")
fun Any.postEvent() = postEvent(this)

@JvmName("postEventStickyOf")
fun Any.postEventSticky() = postEventSticky(this)
