/*
 * Holds process-wide shared helpers in a single object: screen-size fractions, JSON tools, a
 * random source, date helpers, a main-thread Handler, a background scheduler, animation
 * interpolators and Glide image transformations. Most are created lazily on first read and then
 * reused by every caller, so one instance serves the whole app. Mutable ones, such as the calendar
 * and the date format, are shared state, so a change made by one caller is seen by the next.
 */
package com.rendalia.tianmi.tools

import android.annotation.SuppressLint
import android.animation.ArgbEvaluator
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Executors
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@SuppressLint("SimpleDateFormat")
object Injections {
    /**
     * Integer division truncates: a screenWidth of 1080 gives 540 here, 270 for D4 and 135 for D8.
     * Each value is fixed at first read and does not follow later size changes.
     */
    val screenWidthD2: Int by lazy { screenWidth / 2 }
    val screenHeightD8: Int by lazy { screenHeight / 8 }
    val screenWidthD4: Int by lazy { screenWidth / 4 }
    val screenWidthD8: Int by lazy { screenWidth / 8 }

    val cloudDomain: String by lazy { "http://images.example/"}
    val gson: Gson by lazy { Gson() }
    val jsonParser: JsonParser by lazy { JsonParser() }

    val random: Random by lazy { Random() }
    val global1Calendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Runnables posted through this handler run on the main (UI) thread.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Built with the default pattern and locale. Any caller that applies its own pattern changes
     * it for every later user.
     */
    val simpleDateXFormat: SimpleDateFormat by lazy { SimpleDateFormat() }

    // Single-threaded scheduler for background work
    val workScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    val accelerateDecelerate1Interpolator: AccelerateDecelerateInterpolator by lazy { AccelerateDecelerateInterpolator() }
    val accelerateInterpolator: AccelerateInterpolator by lazy { AccelerateInterpolator() }
    val linearInterpolator: LinearInterpolator by lazy { LinearInterpolator() }
    val decelerate1Interpolator: DecelerateInterpolator by lazy { DecelerateInterpolator() }

    val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * The radius is converted from dp to pixels on first read, with a zero margin. The corner-type
     * variants below round only the named side.
     */
    val transformRounded5: RoundedCornersTransformation by lazy { RoundedCornersTransformation(dpToPx(5), 0) }
    val transformRounded6: RoundedCornersTransformation by lazy { RoundedCornersTransformation(dpToPx(6), 0) }
    val transformRounded5Left: RoundedCornersTransformation by lazy {
        RoundedCornersTransformation(dpToPx(5), 0, RoundedCornersTransformation.CornerType.LEFT)
    }
    val transformRounded5Right: RoundedCornersTransformation by lazy {
        RoundedCornersTransformation(dpToPx(5), 0, RoundedCornersTransformation.CornerType.RIGHT)
    }
    val transformRounded5Top: RoundedCornersTransformation by lazy {
        RoundedCornersTransformation(dpToPx(5), 0, RoundedCornersTransformation.CornerType.TOP)
    }
    val transformRounded8: RoundedCornersTransformation by lazy { RoundedCornersTransformation(dpToPx(8), 0) }
    val transformRounded9: RoundedCornersTransformation by lazy { RoundedCornersTransformation(dpToPx(9), 0) }
    val transformRounded10: RoundedCornersTransformation by lazy { RoundedCornersTransformation(dpToPx(10), 0) }
    val transformCropCircle: CircleCrop by lazy { CircleCrop() }
    /**
     * The arguments are blur radius and then sampling factor. The image is scaled down by the
     * sampling factor before it is blurred.
     */
    val transformBlur6: BlurTransformation by lazy { BlurTransformation(20, 3) }
    val transformBlur3: BlurTransformation by lazy { BlurTransformation(10, 1) }
}
