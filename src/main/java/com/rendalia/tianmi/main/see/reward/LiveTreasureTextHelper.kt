/*
 * Builds a one-line reward message as a Spanny for the first gift only: a congratulation string
 * chosen by treasure type, then the gift's image and quantity. The work runs on an IO thread so
 * that the thumbnail bitmap can be fetched and waited for, and the finished text is handed to the
 * callback on the UI thread.
 */
package com.rendalia.tianmi.main.see.reward

import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.HostOpenBox
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread

object LiveTreasureTextHelper {

    fun animText(
            superTreasure: Boolean,
            luckLevel: Int,
            giftList: List<HostOpenBox>,
            callback: ((Spanny) -> Unit)
    ) {
        // An empty gift list returns early, so the callback is never invoked.
        val gift = giftList.firstOrNull() ?: return
        runOnIOThread {
            val text = Spanny()
            if (superTreasure) {
                text.append(getString(R.string.treasure_congratulation3))
            } else {
                text.append(String.format(getString(R.string.treasure_congratulation2), luckLevel))
            }
            text.append(" ")
            // When giftImg is empty, neither image nor quantity is appended, and the text ends
            // with the congratulation and a space.
            if (gift.giftImg.isNotEmpty()) {
                val imgThumb = ImageCached.thumbnail(gift.giftImg, dpToPx(15), quality = 5)
                log("LiveTreasureText3Helper animText ${gift.giftId} $imgThumb")
                // The bitmap is loaded synchronously; this block runs off the UI thread.
                try {
                    // The bracketed id text is what the ImageSpan covers, and both the thumbnail
                    // and the decoded bitmap are requested at 15dp square.
                    text.append(
                        "[id:${gift.giftId}]",
                        ImageSpan(getAppContext(),
                                Glide.with(getAppContext()).asBitmap().load(imgThumb).submit(dpToPx(15), dpToPx(15)).get())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the load fails, the same placeholder is appended as plain text, so the
                    // message still reaches the callback.
                    text.append("[id:${gift.giftId}]")
                }
                // For example, num 2 appends "X2" in a fixed color.
                text.append("X${gift.num}", ForegroundColorSpan(getColor("#FF8507")))
            }
            runOnUIThread {
                callback.invoke(text)
            }
        }
    }


}
