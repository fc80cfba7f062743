/*
 * Builds a full-screen tips dialog that closes when its confirm view is tapped. The Builder stores
 * settings in a Params object. create() picks a theme from hasShadow, stretches the window to the
 * whole screen with a rising animation, inflates the tips layout, wires the confirm click and
 * applies cancelability. show() simply calls create() and shows the result. hasShadow and
 * canCancel both default to true.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * The constructor is private, so dialogs can only be made through Builder.create().
 */
class HomeMatch1V1TipsDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {
    private class Params {
        var hasShadow: Boolean = true
        var canCancel: Boolean = true
        var callback: Callback? = null
        /**
         * Set in the Builder's initializer, so it is always initialized before create() reads it.
         */
        lateinit var context: Context
    }

    class Builder(context: Context) {
        private val p = Params().also {
            it.context = context
        }

        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }


        /**
         * Every call builds a new dialog, so calling it twice gives two independent dialogs.
         */
        fun create(): HomeMatch1V1TipsDialog {
            val dialog = HomeMatch1V1TipsDialog(
                p.context, if(p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)

            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Rising)
                // Clearing the decor padding lets the MATCH_PARENT width and height reach the
                // screen edges.
                window.decorView.setPadding(0,0,0,0)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = lp
                window.setGravity(Gravity.CENTER)
            }

            // With a null root, the layout's own root layout attributes are dropped, and
            // setContentView fills the window sized above.
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_home_match_1v1_tips, null)
            // The click handler captures this dialog, so wiring it before setContentView is fine.
            initialViews(view, dialog)
            dialog.setContentView(view)
            // With the default canCancel of true, both back presses and outside touches dismiss
            // the dialog.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            create().show()
        }

        private fun initialViews(view: View, dialog: HomeMatch1V1TipsDialog) {
            val tipSure = view.findViewById<View>(R.id.txtMatch1v1TipSure)
            tipSure.setOnClickCallback {
                dialog.dismiss()
            }
        }
    }

    interface Callback {

    }
}
