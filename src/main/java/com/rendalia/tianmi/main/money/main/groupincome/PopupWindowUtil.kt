/*
 * Computes where a popup should appear for an anchor view: flush with the screen's right edge,
 * below the anchor, or above it when the space below is too small.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import android.view.View

object PopupWindowUtil {

    /**
     * 得到显示的位置
     *
     * return  接下来 绘制的 X, Y坐标

     * return  是否需要翻转

     */
    fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {

        // Index 0 is x, 1 is y, and 2 is 1 when the popup is flipped above the anchor, otherwise
        // 0.
        val windowPos = IntArray(3)
        val anchorLoc = IntArray(2)

        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height

        val screenHeight = anchorView.context.resources.displayMetrics.heightPixels
        val screenWidth = anchorView.context.resources.displayMetrics.widthPixels

        // UNSPECIFIED lets the content report its natural size before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val popContentHeight = contentView.measuredHeight
        val popContentWidth = contentView.measuredWidth

        // Example: screen height 2000, anchor top 1800, height 100 leaves 100 pixels; a 300-pixel
        // popup flips, so y = 1800 - 300 = 1500.
        val isNeedReverse = screenHeight - anchorLoc[1] - anchorHeight < popContentHeight

        val popupX = screenWidth - popContentWidth
        if (isNeedReverse) {

            val popupY = anchorLoc[1] - popContentHeight
            windowPos[0] = popupX
            windowPos[1] = popupY
        } else {

            val popupY = anchorLoc[1] + anchorHeight
            windowPos[0] = popupX
            windowPos[1] = popupY
        }
        windowPos[2] = if (isNeedReverse) 1 else 0

        return windowPos
    }
}
