/*
 * Builds a bottom-anchored action-sheet dialog whose rows are created in code from a list of Sheet
 * entries. Builder stores the entries and the cancel flag in a Params holder. create() then builds
 * a full-width, bottom-gravity window and fills it with a vertical LinearLayout of TextView rows
 * and separators. Clicking a row dismisses the dialog before calling that row's listener.
 */
package com.rendalia.tianmi.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.resolveThemeAttribute

@Deprecated(message = "合并到SheetDialog")
class SheetNewDialog private constructor(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    /**
     * Builder's setters write to this mutable holder, and create() reads it. Entries keep
     * insertion order, which becomes the top-to-bottom row order.
     */
    class Params {
        var context: Context? = null
        val menuList: MutableList<Sheet> = mutableListOf()
        var hasCancel = true
    }

    /**
     * One row of the sheet, made of its label, an optional click listener and a text color that
     * defaults to a fixed opaque value.
     */
    class Sheet(var funName: String, val listener: DialogInterface.OnClickListener?) {
        var textColor: Int = Color.parseColor("#FF0B0A10")
        var drawable: Drawable? = null

        constructor(funName: String, textColor: Int, listener: DialogInterface.OnClickListener?) : this(funName, listener) {
            this.textColor = textColor
        }

        /**
         * The text color of 0 is a fully transparent ARGB value, so any label text set with this
         * form is not visible.
         */
        constructor(funName: String, drawable: Drawable, listener: DialogInterface.OnClickListener?) : this(funName, listener) {
            this.textColor = 0
            this.drawable = drawable
        }
    }

    class Builder(context: Context?) {
        private val p: Params = Params()

        init {
            p.context = context
        }

        fun addMenu(text: String, textColor: Int, listener: DialogInterface.OnClickListener?): Builder {
            val sheet = Sheet(text, textColor, listener)
            p.menuList.add(sheet)

            return this
        }

        fun addMenu(text: String, listener: DialogInterface.OnClickListener?): Builder {
            val sheet = Sheet(text, listener)
            p.menuList.add(sheet)

            return this
        }

        /**
         * This flag only changes the separator above the last row and adds no cancel row itself.
         * The last menu added is treated as the cancel row.
         */
        fun setHasCancel(hasCancel: Boolean): Builder {
            p.hasCancel = hasCancel

            return this
        }

        fun create(): SheetNewDialog {
            val dialog = SheetNewDialog(p.context, R.style.Theme_Light_NoTitle_Dialog)
            // The window is configured before content is set. Zero decor padding lets the white
            // rounded background reach the screen edges.
            val dialogWindow = dialog.window
            if (null != dialogWindow) {
                dialogWindow.decorView?.setPadding(0, 0, 0, 0)
                dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising)
                val lp = dialogWindow.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
                dialogWindow.attributes = lp
                dialogWindow.setGravity(Gravity.BOTTOM)
            }

            val llHolder = LinearLayout(p.context)
            llHolder.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            llHolder.orientation = LinearLayout.VERTICAL
            llHolder.setBackgroundResource(R.drawable.shape_ffffff_8_top)

            // These LayoutParams instances are shared by every row and separator rather than
            // created per view.
            val menuTextLayoutParam = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            menuTextLayoutParam.gravity = Gravity.CENTER
            val menuLineLayoutParam = LinearLayout.LayoutParams(MATCH_PARENT, 1.dpToPx())
            val menuGapLayoutParam = LinearLayout.LayoutParams(MATCH_PARENT, 6.dpToPx())

            p.menuList.forEachIndexed { index, sheet ->
                val textView = TextView(p.context)
                textView.layoutParams = menuTextLayoutParam
                // Resolves the theme's selectable background so rows show touch feedback. This
                // needs a non-null context.
                textView.setBackgroundResource(p.context!!.resolveThemeAttribute(R.attr.selectableItemBackground))
                textView.gravity = Gravity.CENTER
                textView.text = sheet.funName
                textView.setTextColor(sheet.textColor)
                textView.textSize = 15f
                textView.height = 55.dpToPx()
                // The dialog is dismissed first, then the listener is called with which = 0 for
                // every row. Listeners therefore cannot tell rows apart by that argument.
                textView.setOnClickListener {
                    Tracker.onClick(it)
                    dialog.dismiss()
                    sheet.listener?.onClick(dialog, 0)
                }

                llHolder.addView(textView)

                // a wider gap separates the last item (cancel) from the rest
                val line = View(p.context)
                // Example with three menus and hasCancel true: row0, 1 dp line, row1, 6 dp gap,
                // row2, 1 dp line. A line follows every row, including the last. With a single
                // menu, size - 2 is -1, so no gap appears.
                if (index == p.menuList.size - 2 && p.hasCancel) {
                    line.layoutParams = menuGapLayoutParam
                } else {
                    line.layoutParams = menuLineLayoutParam
                }
                line.setBackgroundColor(0xFFF2F2F2.toInt())
                llHolder.addView(line)
            }

            dialog.setContentView(llHolder)
            // Tapping outside or pressing back closes the sheet without calling any row listener.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
    }
}
