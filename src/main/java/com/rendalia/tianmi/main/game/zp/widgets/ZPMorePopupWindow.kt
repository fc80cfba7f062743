/*
 * Builds and shows a small drop-down menu with two entries. The Builder inflates the pop_zp_more
 * layout and wraps it in a focusable PopupWindow that also reacts to touches outside it. It then
 * wires each entry to open a screen and dismiss the menu. The second entry reads the Builder's
 * rule URL at click time.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.game.GameHistoryFragment
import com.rendalia.tianmi.main.game.GameRuleImageDialog
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class ZPMorePopupWindow {
    /**
     * Set only by Builder.create; while it is null, show and dismiss do nothing.
     */
    private var popupWindow: PopupWindow? = null

    fun dismiss() {
        if (popupWindow == null) {
            return
        }
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun show(anchor: View) {
        // Places the menu 24 dp left of and 3 dp above the anchor's lower-left corner.
        popupWindow?.showAsDropDown(anchor,
            -Util.dpToPx(24),
            -Util.dpToPx(3))
    }

    class Builder(val context: Context) {
        private var activityRuleUrl: String? = null

        fun setRuleUrl(ruleUrl: String?): Builder {
            activityRuleUrl = ruleUrl
            return this
        }

        fun create(): ZPMorePopupWindow {
            val contentView = LayoutInflater.from(context).inflate(R.layout.pop_zp_more, null, false)
            val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))

            val value = ZPMorePopupWindow()
            value.popupWindow = popupWindow

            contentView.findViewById<View>(R.id.menu1).setOnClickListener {
                // The fragment manager is taken from the activity of the clicked view.
                GameHistoryFragment().show(ViewUtil.getFragmentActivity(it)?.supportFragmentManager)
                value.dismiss()
            }

            contentView.findViewById<View>(R.id.menu2).setOnClickListener {
                // With a null or empty URL nothing opens, but the menu still closes.
                if (activityRuleUrl.isNullOrEmpty().not()) {
                    GameRuleImageDialog(context).show(activityRuleUrl!!)
                }
                value.dismiss()
            }
            return value
        }

        fun show(anchor: View) {
            // Each call builds a new popup, and the instance it shows is not kept.
            create().show(anchor)
        }
    }
}
