/*
 * Maps a number to the broadcaster digit drawable and caches each drawable in
 * IMChatHelper.broadcasterLvNums, so later calls with the same number reuse it.
 */
package com.rendalia.tianmi.main.see.voice.msg

import android.graphics.drawable.Drawable
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getDrawable

internal object IMChatHelperProvideBroadcasterNumProvideNumClosure : (Int) -> Drawable {
    override fun invoke(amount: Int): Drawable {
        val key = amount.toString()
        // The cache key is the number's decimal string, so 7 looks up "7" and a hit returns at
        // once.
        IMChatHelper.broadcasterLvNums.get(key)?.let {
            return it
        }
        // Only 1 to 9 get their own digit image; 0, negatives and values such as 12 all fall to
        // the zero image.
        return when (amount) {
            1 -> R.mipmap.lv_broadcaster_num_1.getDrawable(0.5F)!!
            2 -> R.mipmap.lv_broadcaster_num_2.getDrawable(0.5F)!!
            3 -> R.mipmap.lv_broadcaster_num_3.getDrawable(0.5F)!!
            4 -> R.mipmap.lv_broadcaster_num_4.getDrawable(0.5F)!!
            5 -> R.mipmap.lv_broadcaster_num_5.getDrawable(0.5F)!!
            6 -> R.mipmap.lv_broadcaster_num_6.getDrawable(0.5F)!!
            7 -> R.mipmap.lv_broadcaster_num_7.getDrawable(0.5F)!!
            8 -> R.mipmap.lv_broadcaster_num_8.getDrawable(0.5F)!!
            9 -> R.mipmap.lv_broadcaster_num_9.getDrawable(0.5F)!!
            else -> R.mipmap.lv_broadcaster_num_0.getDrawable(0.5F)!!
        }.apply {
            // The drawable is stored under the original key, so a later call with 12 returns the
            // cached zero image.
            IMChatHelper.broadcasterLvNums.put(key, this)
        }
    }
}
