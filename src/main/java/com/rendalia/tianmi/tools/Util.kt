package com.rendalia.tianmi.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.tools.others.findTargetActivity
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.md5

/**
 * The top-level helpers of tools.others under one name, for callers that write Util.x() or import
 * Util.Companion.x.
 */
class Util {
    companion object {
        @JvmStatic @get:JvmName("appContextValue") val appContext: Context get() = com.rendalia.tianmi.tools.others.getAppContext()
        @JvmStatic fun getAppContext(): Context = com.rendalia.tianmi.tools.others.getAppContext()
        @JvmStatic @get:JvmName("screenWidthValue") val screenWidth: Int get() = com.rendalia.tianmi.tools.others.getScreenWidth()
        @JvmStatic fun getScreenWidth(): Int = com.rendalia.tianmi.tools.others.getScreenWidth()
        @JvmStatic fun dpToPx(dpValue: Int): Int = com.rendalia.tianmi.tools.others.dpToPx(dpValue)
        @JvmStatic @JvmName("dpToPxOf") fun Int.dpToPx(): Int = com.rendalia.tianmi.tools.others.dpToPx(this)
        @JvmStatic fun getColor(id: Int): Int = com.rendalia.tianmi.tools.others.getColor(id)
        @JvmStatic fun getColor(color: String): Int = com.rendalia.tianmi.tools.others.getColor(color)
        @JvmStatic fun getString(id: Int): String = com.rendalia.tianmi.tools.others.getString(id)
        @JvmStatic fun getDrawable(id: Int, scale: Float = 1f): Drawable? = com.rendalia.tianmi.tools.others.getDrawable(id, scale)
        @JvmStatic fun self(): SelfUserInfo = com.rendalia.tianmi.tools.others.self()
        @JvmStatic fun log(message: String, tag: String = "debug_Test") = com.rendalia.tianmi.tools.others.log(message, tag)
        @JvmStatic fun showToast(resId: Int) = com.rendalia.tianmi.tools.others.showToast(resId)
        @JvmStatic fun showToast(message: String?) = com.rendalia.tianmi.tools.others.showToast(message)
        @JvmStatic fun isMainThread(): Boolean = com.rendalia.tianmi.tools.others.isMainThread()
        @JvmStatic fun runOnUIThread(block: () -> Unit) = com.rendalia.tianmi.tools.others.runOnUIThread(block)
        @JvmStatic fun runOnWorkThread(block: () -> Unit) = com.rendalia.tianmi.tools.others.runOnWorkThread(block)
        @JvmStatic fun runOnIOThread(block: () -> Unit) = com.rendalia.tianmi.tools.others.runOnIOThread(block)
        @JvmStatic fun <T> fromJson(json: String?, classOfT: Class<T>): T? = com.rendalia.tianmi.tools.others.fromJson(json, classOfT)
        @JvmStatic fun toJson(src: Any?): String = com.rendalia.tianmi.tools.others.toJson(src)
        @JvmStatic fun spWrite(key: String, value: Any, folder: String = "yolive") = com.rendalia.tianmi.tools.others.spWrite(key, value, folder)
        @JvmStatic fun spReadString(key: String, folder: String = "yolive"): String? = com.rendalia.tianmi.tools.others.spReadString(key, folder)
        @JvmStatic fun spReadBoolean(key: String, defaultValue: Boolean = false, folder: String = "yolive"): Boolean =
            com.rendalia.tianmi.tools.others.spReadBoolean(key, defaultValue, folder)
        @JvmStatic fun tryCatchInvoke(runnable: () -> Unit) = com.rendalia.tianmi.tools.others.tryCatchInvoke(runnable)
        @JvmStatic fun getImageSize(path: String): Size = com.rendalia.tianmi.tools.others.getImageSize(path)
        @JvmStatic fun compressImage(path: String, quality: Int = 80, callback: (path: String?) -> Unit) =
            com.rendalia.tianmi.tools.others.compressImage(path, quality, callback)
        @JvmStatic fun findTargetActivity(context: Context) = context.findTargetActivity()
        @JvmStatic fun md5(text: CharSequence): String = text.md5()
        @JvmStatic fun loadImageInfoV2(view: android.widget.ImageView, image: com.rendalia.tianmi.bean.ImageInfoV2?) = view.load(image?.imgUrl)

        /** Observes [data] for as long as [owner] lives; without an owner nothing is observed. */
        @JvmStatic fun <T> observe(data: LiveData<T>, owner: LifecycleOwner?, observer: (T?) -> Unit) {
            owner ?: return
            data.observe(owner) { observer(it) }
        }

        /** Runs [block] once when [lifecycle] reaches ON_DESTROY. */
        @JvmStatic fun observeOnDestroy(lifecycle: Lifecycle, block: () -> Unit) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        block()
                    }
                }
            })
        }
    }
}
