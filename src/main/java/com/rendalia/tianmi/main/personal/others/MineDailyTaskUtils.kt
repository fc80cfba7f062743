/*
 * Maps a star or box level to the hint text, hint image and remote animation file URLs for
 * treasure boxes. Each method chooses by level: 2 and 3 get their own resource or file name, and
 * any other value, including 0 or negatives, falls back to the level-1 choice. The text methods
 * return an empty string when no Context is given.
 */
package com.rendalia.tianmi.main.personal.others

import android.content.Context

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Injections

import java.util.Locale

object MineDailyTaskUtils {

    fun getStarHintText(context: Context?, level: Int): String {
        context ?: return ""
        // Levels above 1 use the hint2 format only for English or Chinese locales; for example,
        // level 3 under a French locale still gets up_to_star_get_award_hint.
        val textFormatId = when {
            level > 1 -> {
                when(Locale.getDefault().language) {
                    "en", "zh" -> R.string.up_to_star_get_award_hint2
                    else -> R.string.up_to_star_get_award_hint
                }
            }
            else -> R.string.up_to_star_get_award_hint
        }
        // The level is the format argument, so both format strings are expected to take one
        // integer.
        return context.getString(textFormatId, level)
    }

    fun getDailyTaskHintImgId(level: Int) = when(level) {
        2 -> {
            R.mipmap.img_treasure_box_level2_hint
        }
        3 -> {
            R.mipmap.img_treasure_box_level3_hint
        }
        else -> R.mipmap.img_treasure_box_level1_hint
    }

    /**
     * The file name is appended directly onto Injections.cloudDomain with no separator added; for
     * example, level 3 yields cloudDomain followed by box_level3.json.
     */
    fun getOpenBoxEffectFileNameRemoteUrl(level: Int) = Injections.cloudDomain + when(level) {
        2 -> "box_level2.json"
        3 -> "box_level3.json"
        else -> "box_level1.json"
    }

    /**
     * Same level mapping as the open-box effect, but it picks the to_open animation files.
     */
    fun getBoxToOpenEffectFileNameRemoteUrl(level: Int) = Injections.cloudDomain + when(level) {
        2 -> "box_level2_to_open.json"
        3 -> "box_level3_to_open.json"
        else -> "box_level1_to_open.json"
    }

    fun getStarText(context: Context?, level: Int): String {
        context ?: return ""
        // Every branch yields the level followed by " STAR", so level 2 gives "2 STAR"; the
        // context only decides between that text and an empty string.
        val text = when (level) {
            2 -> {
                when(Locale.getDefault().language) {
                    "en", "zh" -> {
                        "$level STAR"
                    }
                    else -> "$level STAR"
                }
            }
            3 -> {
                when(Locale.getDefault().language) {
                    "en", "zh" -> {
                        "$level STAR"
                    }
                    else -> "$level STAR"
                }
            }
            else -> "$level STAR"
        }
        return text
    }
}
