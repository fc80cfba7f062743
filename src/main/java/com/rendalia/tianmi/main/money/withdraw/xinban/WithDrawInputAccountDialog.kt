/*
 * Builds and shows a dialog that rises from the bottom, in which the user types an account value
 * for a withdrawal. The Builder keeps every setting and view in one Params object. setCallback
 * stores the listener and the hint text, and create applies the theme and window layout, inflates
 * the layout and wires the views; show calls create and then displays the result. Confirming
 * passes the trimmed input to the callback and dismisses the dialog, while tapping the root layout
 * dismisses it without calling back.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.internal.TextWatcherAdapter

class WithDrawInputAccountDialog private constructor(context: Context, themeResId: Int):
    Dialog(context, themeResId) {

    /**
     * Shared by the Builder and its listeners. The two view fields are assigned only inside
     * initialViews, so reading them before create runs throws.
     */
    private class Params {
        lateinit var context: Context
        lateinit var editInput: EditText
        lateinit var txtConFirm: TextView
        var hasShadow = true
        var canCancel = true
        var callback: Callback? = null
        var content: String? = null
    }

    interface Callback {
        fun onBackClick(accountVal : String)
    }

    class Builder(context: Context) {

        private val p = Params()

        init {
            p.context = context
        }

        /**
         * content is not shown as text; it becomes the input's hint.
         */
        fun setCallback(callback: Callback, content: String?): Builder {
            this.p.callback = callback
            this.p.content = content
            return this
        }


        /**
         * Checks the raw text rather than the trimmed one. Input of only spaces therefore enables
         * the button, and the callback then receives an empty string.
         */
        private val editChangeListener = object : TextWatcherAdapter(){
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                p.txtConFirm.isEnabled = !TextUtils.isEmpty(content)
            }
        }

        fun create(): WithDrawInputAccountDialog {
            // hasShadow defaults to true, which picks the shadowed theme.
            val dialog = WithDrawInputAccountDialog(p.context, if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            dialog.window?.apply {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                decorView.setPadding(0, 0, 0, 0)
                val lp = attributes
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The attributes are written back so the window applies the full width and wrapped
                // height.
                attributes = lp
                setGravity(Gravity.CENTER)
            }
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_withdraw_inputaccount, null)
            initialViews(view, dialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        fun show() {
            create().show()
        }

        private fun initialViews(view: View, dialog: WithDrawInputAccountDialog) {
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.clRoot)
            p.editInput = view.findViewById(R.id.etWithDrawNum)
            p.txtConFirm = view.findViewById(R.id.txtConfirm)

            // The watcher reads txtConFirm, so it is added only after that field is set.
            p.editInput.addTextChangedListener(editChangeListener)

            // Starts disabled because the input is empty until the user types.
            p.txtConFirm.isEnabled = false
            p.editInput.hint = p.content

            constraintLayout.setOnClickCallback {
                p.editInput.removeTextChangedListener(editChangeListener)
                dialog.dismiss()
            }
            p.txtConFirm.setOnClickCallback {
                p.callback?.onBackClick(p.editInput.text.toString().trim())
                p.editInput.removeTextChangedListener(editChangeListener)
                dialog.dismiss()
            }
        }

    }

}
