/*
 * Picks an icon resource for gender code 1 or 2, and gives every other code a third icon.
 */
package com.rendalia.tianmi.main.home.feeds.tools

import com.rendalia.tianmi.R

object GenderHelper {

    fun getSexBgResource(gender: Int, hasAge: Boolean) = when (gender) {
        1 -> R.mipmap.img_icon_male
        2 -> R.mipmap.img_icon_female
        else -> R.mipmap.img_popup_biref_icon_secret

    }

}
