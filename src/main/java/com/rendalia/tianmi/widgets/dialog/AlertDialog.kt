package com.rendalia.tianmi.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The app's confirm dialog: an optional title, a message and up to two buttons side by side
 * (negative on the left). Each button dismisses the dialog, then calls its listener.
 */
class AlertDialog private constructor(context: Context) : Dialog(context) {

    /** Whether the box of setCheckBoxText (e.g. "不再提示") was ticked. */
    var isChecked = false

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positive: CharSequence? = null
        private var negative: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var cancelable = true
        private var checkBoxText: CharSequence? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setTitle(titleId: Int) = apply { title = context.getString(titleId) }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessage(messageId: Int) = apply { message = context.getString(messageId) }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCheckBoxText(text: CharSequence?) = apply { checkBoxText = text }

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            positive = text
            positiveListener = listener
        }

        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?) =
            setPositiveButton(context.getString(textId), listener)

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            negative = text
            negativeListener = listener
        }

        fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?) =
            setNegativeButton(context.getString(textId), listener)

        fun create(): AlertDialog {
            val dialog = AlertDialog(context)
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.setBackgroundColor(Color.WHITE)
            root.minimumWidth = dpToPx(270)
            val pad = dpToPx(20)
            title?.let { root.addView(text(it, 17f, Color.BLACK).apply { setPadding(pad, pad, pad, 0) }) }
            message?.let { root.addView(text(it, 15f, Color.DKGRAY).apply { setPadding(pad, pad, pad, pad) }) }
            checkBoxText?.let {
                root.addView(CheckBox(context).apply {
                    text = it
                    setOnCheckedChangeListener { _, checked -> dialog.isChecked = checked }
                })
            }
            val buttons = LinearLayout(context)
            buttons.orientation = LinearLayout.HORIZONTAL
            negative?.let { buttons.addView(button(dialog, it, Color.GRAY, negativeListener, DialogInterface.BUTTON_NEGATIVE)) }
            positive?.let { buttons.addView(button(dialog, it, Color.parseColor("#FF5475"), positiveListener, DialogInterface.BUTTON_POSITIVE)) }
            if (buttons.childCount > 0) root.addView(buttons, LinearLayout.LayoutParams(MATCH_PARENT, dpToPx(48)))
            dialog.setContentView(root)
            dialog.setCancelable(cancelable)
            return dialog
        }

        fun show(): AlertDialog = create().also { it.show() }

        private fun text(value: CharSequence, size: Float, color: Int) = TextView(context).apply {
            text = value
            textSize = size
            setTextColor(color)
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        private fun button(dialog: Dialog, label: CharSequence, color: Int, listener: DialogInterface.OnClickListener?, which: Int): View =
            text(label, 16f, color).apply {
                layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)
                setOnClickListener {
                    dialog.dismiss()
                    listener?.onClick(dialog, which)
                }
            }
    }
}
