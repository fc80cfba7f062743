/*
 * Returns the same chat drawable no matter what levels are passed in.
 */
package com.rendalia.tianmi.main.see.voice.msg

import com.rendalia.tianmi.R

fun provideChatBackground(vipLevel: Int?, memberLv: Int?): Int {
    return R.drawable.shape_3f000000_10
}
