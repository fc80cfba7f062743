/*
 * Holds nine fixed sector colours, parsed once, and prefixes of that list sized one to nine for
 * wheels with that many sectors.
 */
package com.rendalia.tianmi.main.see.turntable.utils

import android.graphics.Color

/** Sector colours of the prize wheels, one set per sector count (COLORS_ONE has 1 ... COLORS_NINE has 9). */
object FriedGoldenUntils {
    private val all = arrayOf(
        Color.parseColor("#FF7A9C"), Color.parseColor("#FFC24D"), Color.parseColor("#7C6BFF"),
        Color.parseColor("#4DC9FF"), Color.parseColor("#5FD98C"), Color.parseColor("#FF9A5C"),
        Color.parseColor("#C46BFF"), Color.parseColor("#FF5C7A"), Color.parseColor("#5C8CFF")
    )
    /**
     * copyOf(n) with n at most 9 adds no null padding, so requireNoNulls only narrows the type to
     * Array<Int>.
     */
    val COLORS_ONE = all.copyOf(1).requireNoNulls()
    val COLORS_TWO = all.copyOf(2).requireNoNulls()
    val COLORS_THREE = all.copyOf(3).requireNoNulls()
    val COLORS_FOUR = all.copyOf(4).requireNoNulls()
    val COLORS_FIVE = all.copyOf(5).requireNoNulls()
    val COLORS_SIX = all.copyOf(6).requireNoNulls()
    val COLORS_SEVEN = all.copyOf(7).requireNoNulls()
    val COLORS_ENIGT = all.copyOf(8).requireNoNulls()
    /**
     * This is the same array object as all, not a copy.
     */
    val COLORS_NINE = all
}
