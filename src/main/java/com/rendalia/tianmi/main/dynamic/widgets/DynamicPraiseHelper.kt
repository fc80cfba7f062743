/*
 * Builds the praise line for a dynamic: a small like icon, the praisers' nicknames as grey
 * clickable links without underline and separated by full-width commas, then a closing phrase.
 * Tapping a name opens that member's profile from the top activity. The icon span is built once
 * and shared by every line built.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

object DynamicPraiseHelper {

    /**
     * On first use the drawable is drawn into a 9x8 dp bitmap, and the same span then serves every
     * call; the !! throws if the drawable lookup returns null.
     */
    private val iconSpan: VerticalImageSpan by lazy {
        val drawable: Drawable = Util.getDrawable(R.mipmap.img_dynamic_like_small)!!
        val bitmap = Bitmap.createBitmap(Util.dpToPx(9), Util.dpToPx(8), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return@lazy VerticalImageSpan(Util.getAppContext(), bitmap)
    }

    fun create(praiseList: List<DynamicPraise>, praiseTotalNum: Int): Spanny {
        val spanny = Spanny()
        spanny.append("[icon]", iconSpan)
        spanny.append(" ")
        praiseList.forEachIndexed { index, praise ->
            spanny.append(praise.nickName ?: "", provideClickSpan(praise.memberId))
            // The comma goes only between names, so three names get two commas and an empty list
            // gets none.
            if (index < praiseList.size - 1) {
                spanny.append("，")
            }
        }
        // The count is shown only above 20: a total of 25 appends the phrase containing 25, while
        // 20 or fewer appends the short phrase.
        if (praiseTotalNum > 20) {
            spanny.append("等${praiseTotalNum}人觉得很赞")
        } else {
            spanny.append("觉得很赞")
        }
        return spanny
    }

    private fun provideClickSpan(memberId: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = 0xFF7B7B7B.toInt()
            }

            override fun onClick(widget: View) {
                // If no top activity is available, the click does nothing.
                UserInfoNewActivity.start(Activities.get().top ?: return, memberId)
            }

        }
    }


}
