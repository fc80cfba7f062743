/*
 * Builds a full-width beauty control dialog anchored to the bottom of the screen, whose control
 * view forwards its events to a given FURenderer. The Builder gathers the context and renderer
 * into Params. create() then picks a theme from hasShadow, sizes the window, inflates the layout
 * and wires the control view. setRenderer must be called before create() or show(), because
 * initView reads the lateinit renderer and would throw if it were not set.
 */
package com.rendalia.tianmi.main.see.fu

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.rendalia.tianmi.R
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.ui.control.BeautyControlView

/**
 * 美颜对话框
 */
class LiveBeautyFaceDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    private class Params {
        lateinit var mContext: Context
        lateinit var fuRenderer: FURenderer
        var hasShadow: Boolean = false
    }

    /**
     * 显示控制栏按钮
     */
    class Builder {
        private val p: Params

        constructor(context: Context) {
            p = Params()
            p.mContext = context
        }

        fun setRenderer(fuRenderer: FURenderer): Builder {
            p.fuRenderer = fuRenderer
            return this
        }

        fun show() {
            this.create().show()
        }

        fun create(): LiveBeautyFaceDialog {
            // instantiate the dialog with the custom Theme

            val dialog = LiveBeautyFaceDialog(
                p.mContext,
                if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )
            // The window can be null, and in that case the animation, padding, size and gravity
            // settings are all skipped.
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Rising)
                // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen
                // edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
                window.setGravity(Gravity.BOTTOM)
            }

            // Inflated with a null parent, so the root's XML layout params are not applied, and
            // the window attributes set above decide the size.
            val layout = LayoutInflater.from(p.mContext).inflate(R.layout.fragment_live_beauty_2, null)
            initView(layout)

            dialog.setContentView(layout)
            return dialog
        }

        fun initView(layout: View) {
            // The cast throws if no view has this id or if the view is not a BeautyControlView.
            val fuControlView = layout.findViewById<View>(R.id.fu_beauty_control) as BeautyControlView
            fuControlView.visibility = View.VISIBLE
            fuControlView.setOnFUControlListener(p.fuRenderer)
        }
    }
}
