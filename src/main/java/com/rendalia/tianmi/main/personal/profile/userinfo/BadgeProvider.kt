/*
 * Renders level badges as small bitmaps. Each of the two methods picks a background drawable by
 * ten-level band, stretches it over a fixed dp-sized ARGB_4444 bitmap, then paints the level
 * number on top in white. Both methods share one lazily created Paint, so the text size and color
 * are set once and reused on every call. Level 0 and the bands 1..69 each get their own drawable,
 * and any other value, including negatives and anything above 69, falls through to the last
 * drawable.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable

object BadgeProvider {
    /**
     * Built once on first access and shared by both badge methods, so changing its fields affects
     * every badge drawn afterwards.
     */
    private val levelPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = dpToPx(9).toFloat()
            color = Color.WHITE
        }
    }

    /**
     * Returns a new 29x14 dp bitmap on every call, and the caller owns it. For example, level 35
     * selects the 30..39 drawable and draws the text "35" starting at x=15dp.
     */
    fun provideMemberLevelSpan(memberLevel: Int): Bitmap {
        val sorceDrawable = when (memberLevel) {
            0 -> {
                getDrawable(R.mipmap.member_level_0)
            }
            in 1..9 -> {
                getDrawable(R.mipmap.member_level_0109)
            }
            in 10..19 -> {
                getDrawable(R.mipmap.member_level_1019)
            }
            in 20..29 -> {
                getDrawable(R.mipmap.member_level_2029)
            }
            in 30..39 -> {
                getDrawable(R.mipmap.member_level_3039)
            }
            in 40..49 -> {
                getDrawable(R.mipmap.member_level_4049)
            }
            in 50..59 -> {
                getDrawable(R.mipmap.member_level_5059)
            }
            in 60..69 -> {
                getDrawable(R.mipmap.member_level_6069)
            }
            else -> {
                getDrawable(R.mipmap.member_level_7079)
            }
        }
        val bitmap =
            Bitmap.createBitmap(dpToPx(29), dpToPx(14), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // If getDrawable returns null, the bitmap stays transparent but the number is still drawn.
        sorceDrawable?.setBounds(0, 0, canvas.width, canvas.height)
        sorceDrawable?.draw(canvas)
        // With the Paint's default left alignment, x marks the text's left edge and y=11dp its
        // baseline. Levels above 9 start further left (15dp rather than 17dp) so that the wider
        // text fits, and negative levels take the 17dp branch.
        if (memberLevel > 9) {
            canvas.drawText(
                memberLevel.toString(),
                dpToPx(15).toFloat(),
                dpToPx(11).toFloat(),
                levelPaint
            )
        } else {
            canvas.drawText(
                memberLevel.toString(),
                dpToPx(17).toFloat(),
                dpToPx(11).toFloat(),
                levelPaint
            )
        }
        return bitmap
    }

    /**
     * Follows the same steps as provideMemberLevelSpan but uses streamer drawables and a 30x15 dp
     * bitmap. The text offsets are identical, so the number sits at the same position on the
     * slightly larger badge.
     */
    fun provideStreamerLevelSpan(steamberLevel: Int): Bitmap {
        val sorceDrawable = when (steamberLevel) {
            0 -> {
                getDrawable(R.mipmap.streamer_level_0)
            }
            in 1..9 -> {
                getDrawable(R.mipmap.streamer_level_0109)
            }
            in 10..19 -> {
                getDrawable(R.mipmap.streamer_level_1019)
            }
            in 20..29 -> {
                getDrawable(R.mipmap.streamer_level_2029)
            }
            in 30..39 -> {
                getDrawable(R.mipmap.streamer_level_3039)
            }
            in 40..49 -> {
                getDrawable(R.mipmap.streamer_level_4049)
            }
            in 50..59 -> {
                getDrawable(R.mipmap.streamer_level_5059)
            }
            in 60..69 -> {
                getDrawable(R.mipmap.streamer_level_6069)
            }
            else -> {
                getDrawable(R.mipmap.streamer_level_7079)
            }
        }

        val bitmap = Bitmap.createBitmap(dpToPx(30), dpToPx(15), Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        sorceDrawable?.setBounds(0, 0, canvas.width, canvas.height)
        sorceDrawable?.draw(canvas)

        if (steamberLevel > 9) {
            canvas.drawText(
                steamberLevel.toString(),
                dpToPx(15).toFloat(),
                dpToPx(11).toFloat(),
                levelPaint
            )
        } else {
            canvas.drawText(
                steamberLevel.toString(),
                dpToPx(17).toFloat(),
                dpToPx(11).toFloat(),
                levelPaint
            )
        }
        return bitmap
    }
}
