/*
 * Builds small badge bitmaps for chat messages: a role identity badge, an audience finance-level
 * badge and a broadcaster level badge. Each one is kept in a per-kind HashMap keyed by role or
 * level, so repeated messages reuse the same Bitmap. Each provider follows the same steps: check
 * its map, pick a mipmap drawable by tier, stretch it onto a new ARGB_4444 bitmap sized in dp,
 * overlay the level as text or digit drawables, then store the result. release() empties the maps,
 * and later calls rebuild badges on demand.
 */
package com.rendalia.tianmi.main.see.voice.msg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.UserLevelTypeHelper
import com.rendalia.tianmi.tools.others.screenWidth as ScreenWidth
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log

object IMChatHelper {

    private val roleWidths by lazy(IMChatHelperRoleWidthsClosure2)
    private val roleHeights by lazy(IMChatHelperRoleHeightsClosure2)

    @Deprecated("没用到")
    private val vipBrandWidths by lazy(IMChatHelperVipBrandWidthsClosure2)
    @Deprecated("没用到")
    private val vipBrandHeights by lazy(IMChatHelperVipBrandHeightsClosure2)
    @Deprecated("没用到")
    private val fansWidths by lazy { dpToPx(30) }
    @Deprecated("没用到")
    private val fansHeights by lazy { dpToPx(15) }
    @Deprecated("没用到")
    private val fansTops by lazy { dpToPx(11).toFloat() }
    @Deprecated("没用到")
    private val fansLefts by lazy { dpToPx(6).toFloat() }
    @Deprecated("没用到")
    private val fansValueLefts by lazy { dpToPx(22).toFloat() }

    /**
     * Text size scales with screen width in pixels: a 720px-wide screen gives 12px, and a 1080px
     * one gives 18px. Because the value is lazy, it is fixed by the first finance badge drawn.
     */
    private val audienceLvPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = ScreenWidth / 720F * 12
            log("IMChatHelper paint init textSize $textSize [$ScreenWidth")
            color = Color.WHITE
        }
    }
    /**
     * Holds broadcaster badges under keys like "23_MemberLevel".
     */
    private val broadcasterLvs = HashMap<String, Bitmap?>()
    @Deprecated("没用到")
    private val vipBrands = HashMap<String, Bitmap?>()
    @Deprecated("没用到")
    private val fans = LinkedHashMap<String, Bitmap?>()
    /**
     * Holds finance badges under keys like "15_financeLevel", built from the raw level argument
     * rather than the displayed level.
     */
    private val audienceLvs = HashMap<String, Bitmap?>()
    /**
     * Only the keys "broadcaster", "host" and "admin" ever get stored here.
     */
    private val roles = HashMap<String, Bitmap?>()

    /**
     * Removes only the map entries. Bitmaps already returned to callers stay with them, and the
     * next provide call draws a fresh one.
     */
    fun release() {
        broadcasterLvs.clear()
        vipBrands.clear()
        fans.clear()
        audienceLvs.clear()
        roles.clear()
    }

    fun provideRoleSpan(role: String): Bitmap? {
        roles[role]?.apply { return this }
        // An unknown role, or a null drawable lookup, returns null without storing anything, so
        // the next call for that role tries again.
        val drawable = when (role) {
            "broadcaster" -> getDrawable(R.mipmap.img_identity_broadcast)
            "host" -> getDrawable(R.mipmap.img_identity_host)
            "admin" -> getDrawable(R.mipmap.img_identity_admin)
            else -> return null
        } ?: return null
        // The size comes from the lazily computed roleWidths and roleHeights. The drawable is
        // stretched to fill the whole bitmap.
        val span = Bitmap.createBitmap(roleWidths, roleHeights, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(span)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        roles[role] = span
        return span
    }

    fun provideFinanceLevelSpan(audienceLevel: Int?): Bitmap? {
        // Null, zero or negative levels give no badge.
        audienceLevel ?: return null
        if (audienceLevel <= 0) return null
        // The first value of the pair picks the badge artwork tier, and the second is the number
        // printed on it.
        val pair = UserLevelTypeHelper.getFinanceLevelLevelInfo(audienceLevel)
        val lvType = pair.first
        val lv = pair.second
        val key = "${audienceLevel}_financeLevel"
        audienceLvs[key]?.apply { return this }
        // Any tier outside 2..8, such as 1, falls through to the normal artwork.
        val drawable = when (lvType) {
            2 -> getDrawable(R.mipmap.lv_audience_11)
            3 -> getDrawable(R.mipmap.lv_audience_21)
            4 -> getDrawable(R.mipmap.lv_audience_wang)
            5 -> getDrawable(R.mipmap.lv_audience_di)
            6 -> getDrawable(R.mipmap.lv_audience_shen)
            7 -> getDrawable(R.mipmap.lv_audience_sheng)
            8 -> getDrawable(R.mipmap.lv_audience_zun)
            else -> getDrawable(R.mipmap.lv_audience_normal)
        } ?: return null
        val span = Bitmap.createBitmap(dpToPx(28), dpToPx(12), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(span)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        // The text x is its left start and y = 8dp is its baseline. Two-digit numbers start 2dp
        // further left to fit, so level 15 starts at 18dp and level 7 starts at 20dp.
        if (lv > 9) {
            canvas.drawText("$lv", dpToPx(18).toFloat(), dpToPx(8).toFloat(), audienceLvPaint)
        } else {
            canvas.drawText("$lv", dpToPx(20).toFloat(), dpToPx(8).toFloat(), audienceLvPaint)
        }

        audienceLvs[key] = span
        return span
    }

    fun provideBroadcasterLevelSpan(broadcasterLv: Int?): Bitmap? {
        broadcasterLv ?: return null
        if (broadcasterLv <= 0) return null
        val key = "${broadcasterLv}_MemberLevel"
        broadcasterLvs[key]?.apply { return this }
        val pair = UserLevelTypeHelper.getBroadcasterLevelInfo(broadcasterLv)
        // Tiers outside 2..10 use the normal artwork.
        val drawable = when (pair.first) {
            2 -> getDrawable(R.mipmap.lv_broadcaster_11)
            3 -> getDrawable(R.mipmap.lv_broadcaster_huang)
            4 -> getDrawable(R.mipmap.lv_broadcaster_xian)
            5 -> getDrawable(R.mipmap.lv_broadcaster_ling)
            6 -> getDrawable(R.mipmap.lv_broadcaster_sheng)
            7 -> getDrawable(R.mipmap.lv_broadcaster_xuan)
            8 -> getDrawable(R.mipmap.lv_broadcaster_huan)
            9 -> getDrawable(R.mipmap.lv_broadcaster_zun)
            10 -> getDrawable(R.mipmap.lv_broadcaster_chuanqi)
            else -> getDrawable(R.mipmap.lv_broadcaster_normal)
        } ?: return null
        val span = Bitmap.createBitmap(dpToPx(24), dpToPx(12), Bitmap.Config.ARGB_4444)

        val canvas = Canvas(span)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        val num = provideBroadcasterNum(pair.second)
        // Two digits sit at 11–17dp and 16–22dp, overlapping by 1dp, and a single digit is centred
        // at 13–19dp. For example, level 23 draws "2" at 11dp and "3" at 16dp.
        if (num.size > 1) {
            num[0].setBounds(dpToPx(11), dpToPx(2), dpToPx(17), dpToPx(10))
            num[0].draw(canvas)
            num[1].setBounds(dpToPx(16), dpToPx(2), dpToPx(22), dpToPx(10))
            num[1].draw(canvas)
        } else {
            num[0].setBounds(dpToPx(13), dpToPx(2), dpToPx(19), dpToPx(10))
            num[0].draw(canvas)
        }
        broadcasterLvs[key] = span
        return span
    }

    internal val broadcasterLvNums = HashMap<String, Drawable?>()

    // Splits the level into tens and units digits and returns one digit drawable per digit
    private fun provideBroadcasterNum(memberLv: Int): List<Drawable> {
        // Every !! below throws NullPointerException if the closure has no drawable for a digit.
        val provideNum: (Int) -> Drawable? = IMChatHelperProvideBroadcasterNumProvideNumClosure
        val list = ArrayList<Drawable>()
        // A tens digit is added only when it is 1–9, so a level below 10 yields one drawable. For
        // example, 23 gives [2, 3] and 7 gives [7].
        when (memberLv / 10) {
            1 -> {
                list.add(provideNum(1)!!)
            }
            2 -> {
                list.add(provideNum(2)!!)
            }
            3 -> {
                list.add(provideNum(3)!!)
            }
            4 -> {
                list.add(provideNum(4)!!)
            }
            5 -> {
                list.add(provideNum(5)!!)
            }
            6 -> {
                list.add(provideNum(6)!!)
            }
            7 -> {
                list.add(provideNum(7)!!)
            }
            8 -> {
                list.add(provideNum(8)!!)
            }
            9 -> {
                list.add(provideNum(9)!!)
            }
        }

        // For a non-negative level the units digit always matches one branch, so the list is never
        // empty and the caller's num[0] exists.
        when (memberLv % 10) {
            0 -> {
                list.add(provideNum(0)!!)
            }
            1 -> {
                list.add(provideNum(1)!!)
            }
            2 -> {
                list.add(provideNum(2)!!)
            }
            3 -> {
                list.add(provideNum(3)!!)
            }
            4 -> {
                list.add(provideNum(4)!!)
            }
            5 -> {
                list.add(provideNum(5)!!)
            }
            6 -> {
                list.add(provideNum(6)!!)
            }
            7 -> {
                list.add(provideNum(7)!!)
            }
            8 -> {
                list.add(provideNum(8)!!)
            }
            9 -> {
                list.add(provideNum(9)!!)
            }
        }
        return list
    }
}
