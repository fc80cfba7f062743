/*
 * Shows a padded, full-width dialog that lists at most two HostOpenBox rewards, each as a count
 * label and a gift image. The Builder stores the list and the cancel flag in Params. create()
 * sizes the window and inflates the layout, then binds the first two entries and hides any slot
 * without an entry. Finally it attaches Params to the dialog and applies cancelability. The
 * confirm image only dismisses.
 */
package com.rendalia.tianmi.main.see.reward

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.HostOpenBox
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LiveTaskAwardDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Assigned the builder's Params in create().
     */
    private var params: Params? = null

    class Builder(context: Context){

        private val p = Params()
        init {
            p.mContext = context
        }

        /**
         * Only the first two entries are shown; an empty list hides both slots.
         */
        fun setData(reword : List<HostOpenBox>):Builder{
            p.reword = reword
            return this
        }

        /**
         * One flag controls both back-press cancelling and cancelling by touching outside the
         * dialog.
         */
        fun setCancelable(cc:Boolean):Builder{
            p.canCancel = cc
            return this
        }

        fun create() : LiveTaskAwardDialog{
            val dialog = LiveTaskAwardDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // Rounds density to the nearest whole number, so 2.75 gives 3 and a padding of 120 px
            // per side, while 1.5 gives 2 and 80 px.
            val density = (p.mContext.resources.displayMetrics.density + 0.5f).toInt()
            val padding = density * 40
            dialog.window?.apply {
                decorView.setPadding(padding, 0, padding, 0)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                // With full width minus the side padding and wrap-content height, the dialog's
                // height comes from its content.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = lp
            }
            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_task_award,null)
            initialViews(view,dialog)
            dialog.setContentView(view)
            dialog.params = p
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        private fun initialViews(rootView:View, dialog:Dialog){
            val cl_award2 = rootView.findViewById<View>(R.id.cl_award2)
            val cl_award1 = rootView.findViewById<View>(R.id.cl_award1)
            val wordNum2 = rootView.findViewById<TextView>(R.id.reward2Text)
            val wordNum1 = rootView.findViewById<TextView>(R.id.reward1Text)
            val iReward2 = rootView.findViewById<ImageView>(R.id.reward2)
            val iReward1 = rootView.findViewById<ImageView>(R.id.reward1)
            val sureBtn = rootView.findViewById<ImageView>(R.id.ic_award_right2)

            // firstOrNull returns null for an empty list, so that case hides the slot instead of
            // throwing.
            val reward1 = p.reword.firstOrNull()
            if (reward1 == null){
                cl_award1.visibility = View.GONE
            }else{
                cl_award1.visibility = View.VISIBLE
                // The count is shown after an X, so num 5 reads "X5".
                wordNum1.text = "X${reward1.num}"
                iReward1.load(ImageCached.thumbnail(reward1.giftImg,dpToPx(70)))
            }

            // The size check keeps the index access in range for lists of zero or one entries.
            val reward2 = if (p.reword.size > 1)p.reword[1] else null
            if (reward2 == null){
                cl_award2.visibility = View.GONE
            }else{
                cl_award2.visibility = View.VISIBLE
                wordNum2.text = "X${reward2.num}"
                iReward2.load(ImageCached.thumbnail(reward2.giftImg,dpToPx(70)))
            }

            sureBtn.setOnClickCallback{
                dialog.dismiss()
            }
        }

        fun show(){
            create().show()
        }
    }

    private class Params{
        lateinit var mContext: Context
        /**
         * Defaults to an empty list, so create() works even if setData is never called and then
         * shows no reward slots.
         */
        var reword = emptyList<HostOpenBox>()
        var canCancel:Boolean = true
        val hasShadow : Boolean = true
    }
}
