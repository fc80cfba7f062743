/*
 * Builds small badge bitmaps for inline spans by drawing a drawable resource, or a rounded
 * rectangle, onto a fresh Canvas and, for the age and level badges, drawing text over it. Finished
 * bitmaps are kept in fields or HashMaps keyed by their inputs, so repeated calls return the same
 * Bitmap instance; entries are never removed. provideGenderSpan and provideFreeChatupPreSpan skip
 * the cache and draw a new bitmap on each call. The text paints are created lazily on first use
 * and shared by all callers. appendUserNickNameSpan works on text instead, colouring a nickname
 * inside a caller's SpannableStringBuilder.
 */
package com.rendalia.tianmi.main.personal.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable

/**
 * Lets callers refer to the same object by either name.
 */
typealias UserInfoSpanUtil = UserInfoSpanHelper

object UserInfoSpanHelper {
    /**
     * Single-bitmap caches, filled on the first call of provideRealPersonSpan and userVipSpan
     * respectively.
     */
    private var realPerson: Bitmap? = null
    private var userVip: Bitmap? = null
    /**
     * Besides the gender-age badge, provideUserVipLvSpan also draws with this paint and changes
     * its alignment.
     */
    private val paintGenderAge by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
        paint.textSize = dpToPx(10).toFloat()
        paint.color = getColor("#f3f3f3")
        paint
    }
    private val paintAge by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
        paint.textSize = dpToPx(10).toFloat()
        paint.color = getColor("#FE79B7")
        paint
    }
    private val paintBoySeeGirlAge by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
        paint.textSize = dpToPx(10).toFloat()
        paint.color = getColor("#434343")
        paint
    }
    /**
     * Keys carry a prefix plus the inputs, so the maps grow by one entry per distinct age seen.
     */
    private val genderAges = HashMap<String, Bitmap>()
    private val ages = HashMap<String, Bitmap>()
    private val boySeeGirlAges = HashMap<String, Bitmap>()

    /**
     * Returns null when gender or age is null or the drawable cannot be loaded. Gender 1 selects
     * the boy background and any other value the girl one; gender 2 with age 25 is cached under
     * "dynamic_2_25".
     */
    fun provideGenderAgeSpan2(gender: Int?, age: Int?): Bitmap? {
        gender?.let {
            age?.let {
                val bgId = "dynamic_" + gender + "_" + age
                genderAges[bgId]?.run {
                    return this
                }

                val bg = when (gender) {
                    1 -> {
                        getDrawable(R.mipmap.img_home_item_boy)
                    }
                    else -> {
                        getDrawable(R.mipmap.img_home_item_girl)
                    }
                } ?: return null
                val bitmap = Bitmap.createBitmap(dpToPx(33), dpToPx(14), Bitmap.Config.ARGB_4444)
                val canvas = Canvas(bitmap)
                bg.setBounds(0, 0, canvas.width, canvas.height)
                bg.draw(canvas)

                // The text start shifts by one dp with age: 25 starts at 17dp, while 9 and also 10
                // start at 18dp. The 11dp baseline sits inside the 14dp-high bitmap.
                if (age > 10) {
                    canvas.drawText(
                        age.toString(),
                        0f + dpToPx(17),
                        dpToPx(11).toFloat(),
                        paintGenderAge
                    )
                } else {
                    canvas.drawText(
                        age.toString(),
                        0f + dpToPx(18),
                        dpToPx(11).toFloat(),
                        paintGenderAge
                    )
                }
                // Only finished bitmaps are cached, so a call that returned null on a missing
                // drawable is retried next time.
                genderAges[bgId] = bitmap
                return bitmap
            }
        }
        return null
    }

    /** The gender badge alone (the lists of the live room): boy or girl background, no age. */
    fun provideGenderSpan(gender: Int?): Bitmap? {
        gender ?: return null
        val bg = getDrawable(if (gender == 1) R.mipmap.img_home_item_boy else R.mipmap.img_home_item_girl) ?: return null
        val bitmap = Bitmap.createBitmap(dpToPx(14), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        bg.setBounds(0, 0, canvas.width, canvas.height)
        bg.draw(canvas)
        return bitmap
    }

    /**
     * Unlike the age badges, a missing drawable here throws through !! instead of returning null.
     */
    fun provideRealPersonSpan(): Bitmap {
        realPerson?.run {
            return this
        }
        val drawable = getDrawable(R.mipmap.person_real)!!
        val bitmap = Bitmap.createBitmap(dpToPx(37), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height) //必须设置图片大小，否则不显示
        drawable.draw(canvas)
        realPerson = bitmap
        return bitmap
    }

    fun userVipSpan(): Bitmap {
        userVip?.run {
            return this
        }
        val drawable = getDrawable(R.mipmap.user_vip_icon)!!
        val bitmap = Bitmap.createBitmap(dpToPx(24), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height) //必须设置图片大小，否则不显示
        drawable.draw(canvas)
        userVip = bitmap
        return bitmap
    }

    /**
     * The cache key uses the "just_" prefix, and the drawn text is the age followed by a fixed
     * suffix.
     */
    fun provideAgeSpan(age: Int): Bitmap? {
        val bgId = "just_$age"
        ages[bgId]?.run {
            return this
        }

        val bg = getDrawable(R.mipmap.age_bg) ?: return null
        val bitmap = Bitmap.createBitmap(dpToPx(33), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        bg.setBounds(0, 0, canvas.width, canvas.height)
        bg.draw(canvas)

        canvas.drawText(
            age.toString() + "岁",
            0f + dpToPx(6),
            dpToPx(11).toFloat(),
            paintAge
        )
        ages[bgId] = bitmap
        return bitmap
    }

    fun provideBoySeeGirlAgeSpan(age: Int): Bitmap? {
        val bgId = "boySeeGirl_$age"
        boySeeGirlAges[bgId]?.run {
            return this
        }

        val bg = getDrawable(R.mipmap.age_boy_see_girl) ?: return null
        // Taller than the other age badges (19dp), hence the lower 14dp baseline.
        val bitmap = Bitmap.createBitmap(dpToPx(32), dpToPx(19), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        bg.setBounds(0, 0, canvas.width, canvas.height)
        bg.draw(canvas)

        canvas.drawText(
            age.toString(),
            0f + dpToPx(15),
            dpToPx(14).toFloat(),
            paintBoySeeGirlAge
        )
        boySeeGirlAges[bgId] = bitmap
        return bitmap
    }


    fun provideFreeChatupPreSpan(checked: Boolean): Bitmap? {
        val bg = getDrawable(
            if (checked) R.mipmap.free_chatup_checked else R.mipmap.free_chatup_uncheck
        ) ?: return null
        val bitmap = Bitmap.createBitmap(dpToPx(12), dpToPx(12), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        bg.setBounds(0, 0, canvas.width, canvas.height)
        bg.draw(canvas)
        return bitmap
    }

    /**
     * Keyed by the level number itself; only levels above zero ever get an entry.
     */
    private val nobleLvs = HashMap<Int, Bitmap>()

    /**
     * 贵族等级标识(48dp x 14dp)，等级为空或 0 时返回 null。
     */
    fun provideUserVipLvSpan(nobleLevel: Int?): Bitmap? {
        val level = nobleLevel ?: return null
        if (level <= 0) return null
        nobleLvs[level]?.run { return this }
        val bitmap = Bitmap.createBitmap(dpToPx(48), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor("#F5B544")
        // A corner radius of 7dp is half the 14dp height, so both ends are fully rounded.
        canvas.drawRoundRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), dpToPx(7).toFloat(), dpToPx(7).toFloat(), paint)
        // Alignment is set on the shared paint so the centred x below is correct; the change also
        // stays in effect for later gender-age badges.
        paintGenderAge.textAlign = Paint.Align.LEFT
        val text = "贵族$level"
        // Centres horizontally: a 48dp-wide bitmap with text measuring 30dp starts drawing at 9dp.
        canvas.drawText(text, (canvas.width - paintGenderAge.measureText(text)) / 2, dpToPx(11).toFloat(), paintGenderAge)
        nobleLvs[level] = bitmap
        return bitmap
    }

    /**
     * 追加昵称，贵族昵称用金色。
     */
    fun <T : SpannableStringBuilder> appendUserNickNameSpan(sp: T, nickName: CharSequence, nobleLevel: Int?): T {
        // The start is taken before appending, so the span covers only the new nickname. A null or
        // non-positive level leaves the default colour. The same builder is returned as T for
        // chaining.
        val start = sp.length
        sp.append(nickName)
        if ((nobleLevel ?: 0) > 0) {
            sp.setSpan(ForegroundColorSpan(getColor("#E9A23B")), start, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }
}
