/*
 * Maps an integer VIP level to how a user's VIP status is shown: a hex name color, a small badge
 * on an ImageView, a nameplate background and title on a TextView, a localized title string, and a
 * large badge drawable id. Each function is a standalone `when` over levels 1 to 6 and shares no
 * state with the others, so they can be called in any order. Levels outside 1 to 6 fall back to a
 * neutral result: the default color, a hidden view, an empty string or the default head image.
 */
package com.rendalia.tianmi.tools.others

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.rendalia.tianmi.R

/**
 * Marked deprecated, so any use of these helpers raises a compiler warning.
 */
@Deprecated(message = "没有VIP")
object VIPDisplayUtils {

    /**
     * Returns a color string rather than applying it, so the caller parses and sets it. For
     * example, level 3 on a white background gives "#5B65CF", and on a dark background gives
     * "#7399FF". A null or unknown level gives back defaultColor.
     */
    fun setVipUserNameColor(vipLevel: Int?, isWhiteBackground: Boolean, defaultColor: String): String {
        return when (vipLevel) {
            // Level 1 gets no special color and is treated the same as a missing level.
            1 -> defaultColor
            2 -> if (isWhiteBackground) "#E08900" else "#DD9225"
            3 -> if (isWhiteBackground) "#5B65CF" else "#7399FF"
            4 -> if (isWhiteBackground) "#1A99FB" else "#5CE6FF"
            5 -> if (isWhiteBackground) "#C840FB" else "#B988FF"
            6 -> if (isWhiteBackground) "#EF3A16" else "#FAED69"
            else -> defaultColor
        }
    }

    /**
     * A null view is ignored, so callers can pass an optional badge view without checking it
     * first.
     */
    fun setVipUserBrand(vipLevel: Int?, imBrand: ImageView?) {
        if (imBrand == null) {
            return
        }
        when (vipLevel) {
            0 -> {
                imBrand.visibility = View.GONE
                // Level 0 also clears the drawable so no earlier badge remains on the view.
                imBrand.setImageResource(R.color.transparent)
            }
            1 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip1_warrior_small)
            }
            2 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip2_knight_small)
            }
            3 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip3_earl_small)
            }
            4 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip4_marquis_small)
            }
            5 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip5_duke_small)
            }
            6 -> {
                imBrand.visibility = View.VISIBLE
                imBrand.setImageResource(R.mipmap.img_im_vip6_king_small)
            }
            else -> {
                // Unlike level 0, this branch only hides the view and leaves whatever image it
                // had.
                imBrand.visibility = View.GONE
            }
        }
    }

    /**
     * Both parameters are non-null. Levels 0 and out-of-range values only hide the view, keeping
     * its old background and text.
     */
    fun setVipUserNameplate(vipLevel: Int, textView: TextView) {
        // The context is taken from the view so the title string is resolved with the view's own
        // resources.
        val context = textView.context
        when (vipLevel) {
            0 -> {
                textView.visibility = View.GONE
            }
            1 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate01)
                textView.text = context.getString(R.string.vip_warrior)
            }
            2 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate02)
                textView.text = context.getString(R.string.vip_knight)
            }
            3 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate03)
                textView.text = context.getString(R.string.vip_earl)
            }
            4 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate04)
                textView.text = context.getString(R.string.vip_marquis)
            }
            5 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate05)
                textView.text = context.getString(R.string.vip_duke)
            }
            6 -> {
                textView.visibility = View.VISIBLE
                textView.setBackgroundResource(R.mipmap.img_im_nameplate06)
                textView.text = context.getString(R.string.vip_king)
            }
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same title strings as the nameplate, so a level's name matches its nameplate text.
     * An unknown level returns an empty string.
     */
    fun getVipName(vipLevel: Int, ctx: Context): String {
        return when (vipLevel) {
            1 -> ctx.getString(R.string.vip_warrior)
            2 -> ctx.getString(R.string.vip_knight)
            3 -> ctx.getString(R.string.vip_earl)
            4 -> ctx.getString(R.string.vip_marquis)
            5 -> ctx.getString(R.string.vip_duke)
            6 -> ctx.getString(R.string.vip_king)
            else -> ""
        }
    }

    /**
     * Returns a drawable resource id for the caller to load. Levels outside 1 to 6 get the default
     * head image instead of a badge.
     */
    @DrawableRes
    fun setVipUserBigBrand(vipLevel: Int): Int {
        return when (vipLevel) {
            1 -> {
                R.mipmap.img_im_vip1_warrior
            }
            2 -> {
                R.mipmap.img_im_vip2_knight
            }
            3 -> {
                R.mipmap.img_im_vip3_earl
            }
            4 -> {
                R.mipmap.img_im_vip4_marquis
            }
            5 -> {
                R.mipmap.img_im_vip5_duke
            }
            6 -> {
                R.mipmap.img_im_vip6_king
            }
            else -> {
                R.mipmap.img_default_head
            }
        }
    }
}
