/*
 * Each call creates a new 14 by 18 dp ARGB bitmap and paints the tab icon drawable into it.
 */
package com.rendalia.tianmi.main.hd.guoqing

import android.graphics.Bitmap
import android.graphics.Canvas
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Util

internal object HDGQDetailTabIconBmp : () -> Bitmap {
    override fun invoke(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(14),
            Util.dpToPx(18),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val d = Util.getDrawable(
            R.mipmap.hd_gq_tab_icon
        )
        // The bounds equal the canvas size, so the drawable fills the whole bitmap; a null
        // drawable leaves it blank.
        d?.setBounds(0, 0, canvas.width, canvas.height)
        d?.draw(canvas)
        return bitmap
    }
}
