/*
 * Builds the dialog for the task box-opening animation: the Builder records cancelability and a
 * level in Params, and create() makes a full-width, wrap-content window padded on both sides. It
 * then attaches the Params to the dialog.
 */
package com.rendalia.tianmi.main.see.reward

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.rendalia.tianmi.R

/**
 * 任务打开宝箱动画弹窗
 */

class LiveTaskOpenBoxAnimDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Assigned the builder's Params, including the level, in create().
     */
    private var params: Params? = null

    class Builder(context: Context){

        private val p = Params()
        init {
            p.mContext = context
        }

        fun setCancelable(cc:Boolean):Builder{
            p.canCancel = cc
            return this
        }

        /**
         * 设置弹窗等级
         */
        fun setLevel(level: Int):Builder{
            // Stored unchanged; the level stays null until this is called.
            p.mLevel = level
            return this
        }

        fun create() : LiveTaskOpenBoxAnimDialog{
            val dialog = LiveTaskOpenBoxAnimDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // Density rounded to a whole number times 40, so density 1.5 gives 2 and 80 px of
            // padding per side.
            val density = (p.mContext.resources.displayMetrics.density + 0.5f).toInt()
            val padding = density * 40
            dialog.window?.apply {
                decorView.setPadding(padding, 0, padding, 0)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = lp
            }
            dialog.params = p
            // With the default canCancel of true, back press and outside taps both close the
            // dialog.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        fun show(){
            create().show()
        }
    }

    private class Params{
        lateinit var mContext: Context
        var mLevel:Int? = null
        var canCancel:Boolean = true
        val hasShadow : Boolean = true
    }
}
