/*
 * Caches dp-to-pixel conversions, parsed colors and built image URLs in memory. It also builds
 * image-processing query URLs, with opt deciding which URLs are rewritten and getDst choosing the
 * output format.
 */
package com.rendalia.tianmi.tools

import android.content.Context
import android.graphics.Color
import android.util.SparseIntArray
import android.util.TypedValue
import com.rendalia.tianmi.tools.others.appContext

object ImageCached {
    private val dps = SparseIntArray()
    private val colors = mutableMapOf<String, Int>()

    @JvmOverloads
    fun dp2px(dpValue: Int, context: Context = appContext): Int {
        val cached = dps[dpValue]
        // SparseIntArray gives 0 for a missing key, so only positive results count as hits, and a
        // 0 px result is recomputed on each call.
        if (cached > 0) return cached

        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            context.resources.displayMetrics
        )
            .toInt()
        dps.put(dpValue, px)
        return px
    }

    fun getColor(color: String): Int {
        val c = colors[color]
        if (c != null) return c

        var r = 0
        // On a parse failure the method returns 0 and caches nothing, so the same bad string is
        // parsed again next time.
        try {
            r = Color.parseColor(color)
            colors[color] = r
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return r
    }

    private val thumbnails = mutableMapOf<String, String>()

    private fun opt(url: String?): Boolean {
        // URLs that fail this check are returned unchanged by thumbnail and proportional.
        if (url.isNullOrEmpty()) return false

        // 1、不是 gg的域名
        return !url.contains("google") && !url.contains("facebook")
    }

    @JvmName("thumbnailOf")
    fun String?.thumbnail(width: Int, height: Int = width, quality: Int = 75, type: Int = 8): String? =
        thumbnail(this, width, height, quality, type)

    @JvmOverloads
    fun thumbnail(url: String?, width: Int, height: Int = width, quality: Int = 75, type: Int = 8): String? {
        if (!opt(url)) return url

        val cachedKey = "$url-$width-$height-$quality"
        val cached = thumbnails[cachedKey]
        if (cached.isNullOrEmpty().not()) return cached!!

        // With width and height both 0, only a webp conversion is added. Otherwise, e.g. "a/b.png"
        // with width 100 becomes
        // "a/b.png?iopcmd=convert&dst=png&Q=75|iopcmd=thumbnail&type=8&width=100&height=100".
        val thumbnailUrl = if (width == 0 && height == 0) {
            "$url?iopcmd=convert&dst=webp&Q=$quality"
        } else {
            "$url?iopcmd=convert&dst=${getDst(url)}&Q=$quality|iopcmd=thumbnail&type=$type&width=$width&height=$height"
        }
        thumbnails[cachedKey] = thumbnailUrl
        return thumbnailUrl
    }

    private fun getDst(url: String?): String {
        return when {
            url == null -> "jpeg"
            else -> {
                // With no dot, lastIndexOf gives -1 and ext is the whole URL. Matching is
                // case-sensitive, so "JPG" gives webp.
                val ext = url.substring(url.lastIndexOf(".") + 1)
                when (ext) {
                    "jpg", "png", "jpeg" -> ext
                    else -> "webp"
                }
            }
        }
    }

    fun proportional(url: String?, height: Int): String? {
        if (!opt(url)) return url

        // Not cached; only the height is set, with thumbnail type 5.
        return "$url?iopcmd=convert&dst=webp&Q=75|iopcmd=thumbnail&type=5&height=$height"
    }
}
